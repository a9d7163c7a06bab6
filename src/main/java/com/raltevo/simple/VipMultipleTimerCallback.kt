/*
 * Countdown callback for one product in the multi-product subscription fragment. On start and on
 * each tick, the time is formatted and the product's price texts are bound again. On finish, the
 * timer is removed from the fragment's map under its key and the timer area is hidden.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer
import com.alvolor.android.menu.module.multiple.SubMultiProductsFragment

class VipMultipleTimerCallback(
    val fragment: SubMultiProductsFragment,
    val product: ProductEntity,
    val timerKey: String,
    val binding: BaseBinding2,
) : MyCountDownTimer.DefaultTimerCallBack() {
    override fun onFinish() {
        fragment.timerMap.remove(timerKey)
        binding.vipMultipleTimerArea.visibility = View.GONE
    }

    override fun onStart(startTime: Long) {
        super.onStart(startTime)
        val countDownTime = CountDownTimeUtils.getCountDownTime(startTime)
        SubMultiProductsFragment.bindPriceTexts(fragment, product, countDownTime)

    }

    override fun onTick(time: Long) {
        val countDownTime = CountDownTimeUtils.getCountDownTime(time)
        SubMultiProductsFragment.bindPriceTexts(fragment, product, countDownTime)

    }
}
