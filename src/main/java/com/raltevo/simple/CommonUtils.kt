package com.raltevo.simple

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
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
                // UTF-8 is always supported, so this is not expected to run.
                throw IllegalArgumentException(e)
            }
            var v = params[k]
            v = if (v == null) "" else try {
                URLEncoder.encode(v, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                throw IllegalArgumentException(e)
            }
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
        // The clip label is the package name.
        val clipData = ClipData.newPlainText(context.packageName, value)
        manager.setPrimaryClip(clipData)
    }

    /**
     * RGB channels are blended in linear light and converted back to sRGB; alpha is blended
     * directly. Equal colours return at once.
     */
    fun interpolateColor(v1: Int, t: Float, v2: Int): Int {
        if (v1 == v2) return v1
        val a1 = Color.alpha(v1) / 255f //透明度
        val r1 = Color.red(v1) / 255f //红色
        val g1 = Color.green(v1) / 255f //绿色
        val b1 = Color.blue(v1) / 255f //蓝色
        val r2 = Color.red(v2) / 255f
        val g2 = Color.green(v2) / 255f
        val b2 = Color.blue(v2) / 255f
        val a3 = MathUtil.lerp(Color.alpha(v2) / 255f, a1, t, a1)
        val r3 = MathUtil.lerp(toLinear(r2), toLinear(r1), t, toLinear(r1))

        val g3 = MathUtil.lerp(toLinear(g2), toLinear(g1), t, toLinear(g1))
        val b3 = MathUtil.lerp(toLinear(b2), toLinear(b1), t, toLinear(b1))
        // Packs alpha into bits 24 to 31, red 16 to 23, green 8 to 15, blue 0 to 7.
        return Math.round(a3 * 255f) shl 24 or
                (Math.round(toSrgb(r3) * 255f) shl 16) or
                (Math.round(toSrgb(g3) * 255f) shl 8) or
                Math.round(toSrgb(b3) * 255f)
    }

    /**
     * sRGB decoding: below 0.04045 the curve is linear, above it a 2.4 power; 0.5 gives about
     * 0.214.
     */
    fun toLinear(rgb: Float): Float {
        return if (rgb <= 0.04045f) rgb / 12.92f else
            Math.pow(((rgb + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble())
                .toFloat()
    }

    /**
     * Inverse of toLinear; 0.214 gives back about 0.5.
     */
    fun toSrgb(rgb: Float): Float {
        return if (rgb <= 0.0031308f) rgb * 12.92f else
            (1.055f * Math.pow(
                rgb.toDouble(),
                (1.0f / 2.4f).toDouble()
            ) - 0.055f).toFloat()
    }

    /**
     * 1 gives bytes [1, 0, 0, 0].
     */
    fun intToLittleEndianBytes(value: Int): ByteArray {
        return ByteBuffer.allocate(Integer.BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()
    }

    /**
     * 0x0102 gives bytes [0x02, 0x01].
     */
    fun shortToLittleEndianBytes(value: Short): ByteArray {
        return ByteBuffer.allocate(java.lang.Short.BYTES).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array()
    }
}
