package com.raltevo.simple

import android.util.Log

/**
 * Debug lines under one tag; the message is built only when it is written.
 */
class TagLogger(private val tag: String) {
    fun d(message: () -> String) {
        Log.d(tag, message())
    }
}
