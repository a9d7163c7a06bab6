package com.raltevo.simple

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * The main-thread handler; tasks posted with a token can be cancelled by it.
 */
object HandlerUtils {
    @JvmStatic
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(delayMillis: Long, task: Runnable) {
        val msg = Message.obtain(handler, task)
        msg.obj = task
        handler.sendMessageDelayed(msg, delayMillis)
    }

    @JvmStatic
    fun cancel(token: Any) {
        handler.removeCallbacksAndMessages(token)
    }
}
