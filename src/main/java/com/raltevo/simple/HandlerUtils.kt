package com.raltevo.simple

import android.os.Handler
import android.os.Looper

/**
 * The main-thread handler; tasks posted with a token can be cancelled by it.
 */
object HandlerUtils {
    @JvmStatic
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(delayMillis: Long, task: Runnable) {
        handler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun cancel(token: Any) {
        handler.removeCallbacksAndMessages(token)
    }
}
