/*
 * Countdown created by FinishTimerCoroutine that refreshes the activity's hour, minute, second and
 * millisecond fields every 10 ms and finishes the activity when time runs out.
 */
package com.raltevo.simple

import com.base.subscribe.utils.CountDownTimeUtils

import android.os.CountDownTimer
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity

class VipCountdownTimer(
    val activity: DetainmentVipActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 10L) {

    override fun onTick(millisUntilFinished: Long) {
        val formatted = CountDownTimeUtils.getCountDownTime(millisUntilFinished)
        val binding = activity.binding
        // Ticks that arrive after the activity is finishing or destroyed, or while its binding is
        // null, are dropped.
        if (activity.isFinishing || activity.isDestroyed || binding == null) return

        binding.tvHour.text = formatted[0]
        binding.tvMinute.text = formatted[1]
        binding.tvSecond.text = formatted[2]
        binding.tvMillis.text = formatted[3]
    }

    override fun onFinish() {
        activity.finish()
    }
}
