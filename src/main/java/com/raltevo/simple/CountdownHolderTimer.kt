package com.raltevo.simple

import android.os.CountDownTimer

/**
 * Drives a CountdownHolder: keeps its remaining time and passes each tick and the end to its
 * callback.
 */
class CountdownHolderTimer(
    private val holder: CountdownHolder,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        holder.remainingMillis = millisUntilFinished
        holder.callback?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        holder.remainingMillis = 0L
        holder.callback?.onFinish()
    }
}
