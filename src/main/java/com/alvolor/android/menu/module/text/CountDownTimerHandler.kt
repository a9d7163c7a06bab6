/*
 * Turns countdown callbacks into view-model UI events: each tick formats the remaining time and
 * posts an update event, and finish swaps the timing area for the time-end area and then posts a
 * message on the default EventBus.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.event.MsgEvent
import com.base.subscribe.utils.CountDownTimeUtils
import com.raltevo.simple.CountdownHolder
import org.greenrobot.eventbus.EventBus

class CountDownTimerHandler(private val viewModel: TextTranslationViewModel) :
    CountdownHolder.Callback() {
    /**
     * Posts the same formatted-time event as onTick, but can be called directly instead of from
     * the countdown.
     */
    fun postCountDown(value: Long) {
        val timeText = CountDownTimeUtils.getCountDownTime(value)

        viewModel.uiState.value = (
            TextEvent.UpdateVipCountDownTimeEvent(timeText)
        )
    }

    override fun onFinish() {
        viewModel.run {
            uiState.value = (
                TextEvent.ShowVipTimingAreaEvent(false)
            )
            uiState.value = (
                TextEvent.ShowVipTimeEndAreaEvent(true)
            )
        }
        EventBus.getDefault().post(MsgEvent(6))
    }

    override fun onTick(times: Long) {
        val timeText = CountDownTimeUtils.getCountDownTime(times)

        viewModel.uiState.value = (
            TextEvent.UpdateVipCountDownTimeEvent(timeText)
        )
    }
}
