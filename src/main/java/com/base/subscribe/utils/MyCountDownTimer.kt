/*
 * Wraps android's CountDownTimer so that callers pass a DefaultTimerCallBack and can restart or
 * cancel through one object. start cancels any running countdown and reports onStart. It then
 * either finishes at once or drives the callback from a new CountDownTimer.
 */
package com.base.subscribe.utils

import android.os.CountDownTimer

/**
 * A countdown of millisInFuture that reports to its callback every countDownInterval.
 */
class MyCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private var timer: CountDownTimer? = null

    /**
     * Every method does nothing by default, so callers override only the events they need.
     */
    open class DefaultTimerCallBack {
        open fun onStart(startTime: Long) {}

        open fun onTick(time: Long) {}

        open fun onFinish() {}
    }

    fun start(callBack: DefaultTimerCallBack) {
        cancel()
        callBack.onStart(millisInFuture)
        // A zero or negative duration finishes immediately without creating a timer, so onFinish
        // still runs exactly once.
        if (millisInFuture <= 0) {
            callBack.onFinish()
            return
        }
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) = callBack.onTick(millisUntilFinished)

            override fun onFinish() = callBack.onFinish()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
