package com.raltevo.simple

import android.os.Handler
import android.os.Looper
import com.umeng.analytics.MobclickAgent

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

    /** Sends an event whose "key" names it and whose other entries are its attributes. */
    fun report(map: Map<String, String>) {
        MobclickAgent.onEvent(AppContext.getContext(), map["key"], map - "key")
    }
}
