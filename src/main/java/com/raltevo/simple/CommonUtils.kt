/*
 * Small helpers for form-style query strings, clipboard copying and little-endian encoding of ints
 * and shorts.
 */
package com.raltevo.simple

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder

object CommonUtils {
    @JvmStatic
    fun buildQueryString(params: HashMap<String, String>): String {
        val sb = StringBuilder()
        for (k in params.keys) {
            val key = try {
                URLEncoder.encode(k, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                throw IllegalArgumentException(e)
            }
            var v = params[k]
            v = if (v == null) "" else try {
                URLEncoder.encode(v, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                throw IllegalArgumentException(e)
            }
            // The separator goes before every pair except the first, so no leading or trailing "&"
            // appears.
            if (sb.isNotEmpty()) {
                sb.append("&")
            }
            sb.append(key)
            sb.append("=")
            sb.append(v)
        }
        return sb.toString()
    }

    /**
     * Copies [value] to the clipboard.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, value: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The app's package name is used as the clip label.
        val clipData = ClipData.newPlainText(context.packageName, value)
        manager.setPrimaryClip(clipData)
    }

    fun intToLittleEndianBytes(value: Int): ByteArray {
        // Least significant byte first: 0x01020304 gives bytes 04 03 02 01, and 1 gives 01 00 00
        // 00.
        return ByteBuffer.allocate(Integer.BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()
    }

    fun shortToLittleEndianBytes(value: Short): ByteArray {
        // Two bytes, low first: 0x0102 gives 02 01.
        return ByteBuffer.allocate(java.lang.Short.BYTES).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array()
    }
}
