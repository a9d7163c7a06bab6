/*
 * Mirrors a countdown timer into the exit-retention dialog: start and each tick format the
 * remaining milliseconds for bindExitTexts, and finish shows END_TIME and then dismisses.
 */
package com.raltevo.simple

import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer

class CountDownCallback(
    private val dialogFragment: ExitRetainmentDialog
) : MyCountDownTimer.DefaultTimerCallBack() {
    
    override fun onStart(millisUntilFinished: Long) {
        super.onStart(millisUntilFinished)
        val timeText = CountDownTimeUtils.getCountDownTime(millisUntilFinished)
        dialogFragment.bindExitTexts(timeText)
    }

    override fun onTick(millisUntilFinished: Long) {
        val timeText = CountDownTimeUtils.getCountDownTime(millisUntilFinished)
        dialogFragment.bindExitTexts(timeText)
    }

    override fun onFinish() {
        dialogFragment.bindExitTexts(ProductDownTimeManager.END_TIME)
        // Allowing state loss lets the dialog close even if the timer finishes after its host has
        // saved state.
        dialogFragment.dismissAllowingStateLoss()
    }
}
