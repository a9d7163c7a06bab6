/*
 * Forwards to android.util.Log: log and logDebug write at debug level through debug, and logInfo
 * writes at info level through info.
 */
package com.raltevo.simple

import android.util.Log

/**
 * The pay and subscribe code's log lines.
 */
object EventLogger {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun log(tag: String, msg: String) = debug(tag, msg)

    fun logDebug(tag: String, msg: String) = debug(tag, msg)

    fun logInfo(tag: String, msg: String) = info(tag, msg)
}
