package com.raltevo.simple

/**
 * State of the home VIP countdown: the time it was built with, the time left, the running timer
 * and the callback the timer reports to.
 */
class CountdownHolder(val totalMillis: Long) {
    var remainingMillis: Long = totalMillis
    var timer: CountdownHolderTimer? = null
    var callback: Callback? = null

    abstract class Callback {
        abstract fun onTick(millisUntilFinished: Long)

        abstract fun onFinish()
    }
}
