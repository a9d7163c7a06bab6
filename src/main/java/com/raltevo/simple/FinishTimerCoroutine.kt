/*
 * Suspend callback for DetainmentVipActivity: an endTime of 0 closes the activity at once, and any
 * other value installs a VipCountdownTimer on the activity and starts it.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import kotlin.coroutines.Continuation

class FinishTimerCoroutine(
    val endTime: Long,
    val activity: DetainmentVipActivity,
    continuation: Continuation<in FinishTimerCoroutine>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentTime = System.currentTimeMillis()
        val remaining = maxOf(endTime - currentTime, 0L)

        if (endTime == 0L) {
            activity.finish()
            return
        }

        // remaining is clamped at zero, so an end 5000 ms away gives a 5010 ms timer and a past
        // end gives 10 ms.
        activity.countDownTimer = VipCountdownTimer(activity, remaining + 10)
        activity.countDownTimer?.start()
    }
}
