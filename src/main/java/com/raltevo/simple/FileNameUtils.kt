package com.raltevo.simple

import java.security.MessageDigest

/**
 * Names derived from a text: the request sign and the audio file name are its MD5 in hex.
 */
object FileNameUtils {
    @JvmStatic
    fun sign(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
