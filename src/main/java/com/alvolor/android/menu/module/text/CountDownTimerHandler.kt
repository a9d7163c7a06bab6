package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.event.MsgEvent
import com.raltevo.simple.CountdownFormatter
import com.raltevo.simple.CountdownHolder
import com.raltevo.simple.uu

class CountDownTimerHandler(private val viewModel: TextTranslationViewModel) :
    CountdownHolder.Callback() {
    /**
     * This uses the same formatter as onTick, so manual updates and ticks render identical text.
     */
    fun postCountDown(value: Long) {
        val str = CountdownFormatter.getCountDownTime(value)

        viewModel.uiState.c(
            TextEvent.UpdateVipCountDownTimeEvent(str)
        )
    }

    /**
     * The timing area is hidden before the end area is shown. MsgEvent(6) is sent only after both
     * UI events.
     */
    override fun onFinish() {
        viewModel.run {
            uiState.c(
                TextEvent.ShowVipTimingAreaEvent(false)
            )
            uiState.c(
                TextEvent.ShowVipTimeEndAreaEvent(true)
            )
        }
        uu.b().e(MsgEvent(6))
    }

    override fun onTick(times: Long) {
        val str = CountdownFormatter.getCountDownTime(times)

        viewModel.uiState.c(
            TextEvent.UpdateVipCountDownTimeEvent(str)
        )
    }
}
