package com.raltevo.simple

import android.content.Context
import java.security.MessageDigest

/**
 * The token the translation page checks: an MD5 of the package name and the current second,
 * followed by that second, so the page can tell a fresh token from a stale one.
 */
object TokenGenerator {
    fun getToken(context: Context): String {
        val time = System.currentTimeMillis() / 1000
        val digest = MessageDigest.getInstance("MD5").digest("${context.packageName}$time".toByteArray())
        return digest.joinToString("") { "%02x".format(it) } + time
    }
}
