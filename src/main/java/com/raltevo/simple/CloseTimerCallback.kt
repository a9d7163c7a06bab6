package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.utils.MyCountDownTimer

/**
 * The single-product page's close countdown: the seconds left show in place of the close button,
 * which appears (and back closes the page) once it ends.
 */
class CloseTimerCallback(private val fragment: SingleProductFragment) : MyCountDownTimer.DefaultTimerCallBack() {

    override fun onStart(startTime: Long) {
        fragment.mBinding?.vipSingleIvClose?.visibility = View.GONE
        onTick(startTime)
    }

    override fun onTick(time: Long) {
        fragment.mBinding?.tvCloseTimer?.visibility = View.VISIBLE
        fragment.mBinding?.tvCloseTimer?.text = ((time + 999) / 1000).toString()
    }

    override fun onFinish() {
        fragment.mBinding?.tvCloseTimer?.visibility = View.GONE
        fragment.mBinding?.vipSingleIvClose?.visibility = View.VISIBLE
        fragment.mIsCanClose = true
    }
}
