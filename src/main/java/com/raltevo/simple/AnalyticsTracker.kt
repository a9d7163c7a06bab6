package com.raltevo.simple

import android.os.Handler
import android.os.Looper

/**
 * The main-thread handler that delayed UI work goes to; work posted with a token can be called off
 * by that token.
 */
object AnalyticsTracker {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    fun postDelayed(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeCallbacksByToken(token: Any) {
        handler.removeCallbacksAndMessages(token)
    }
}
