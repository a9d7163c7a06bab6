/*
 * Kotlin wrappers over Log.d; log forwards to d with the same arguments.
 */
package com.raltevo.simple

import android.util.Log

object LogcatLogger {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) = d(tag, message)
}
