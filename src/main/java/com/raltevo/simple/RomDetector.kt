package com.raltevo.simple

import android.annotation.SuppressLint

/**
 * Tells the phone's system (ROM) from its brand and manufacturer, so the rating dialog can open
 * the maker's own store. Each list holds the lower-case names one system ships under; the first
 * name is the system's name.
 */
object RomDetector {
    val emuiBrands = arrayOf("huawei", "honor")
    val vivoBrands = arrayOf("vivo")
    val incrementalVersionBrands = arrayOf("xiaomi", "redmi")
    val oppoBrands = arrayOf("oppo", "realme")
    val letvBrands = arrayOf("leeco", "letv")
    val uiVersionBrands = arrayOf("360", "qiku")
    val miFavorBrands = arrayOf("zte")
    val romVersionBrands = arrayOf("oneplus")
    val romIdBrands = arrayOf("nubia")
    val tenthBrands = arrayOf("coolpad", "yulong")
    val eleventhBrands = arrayOf("lg", "lge")
    val twelfthBrands = arrayOf("google")
    val thirteenthBrands = arrayOf("samsung")
    val fourteenthBrands = arrayOf("meizu")
    val fifteenthBrands = arrayOf("lenovo")
    val sixteenthBrands = arrayOf("smartisan", "deltainno")
    val seventeenthBrands = arrayOf("htc")
    val eighteenthBrands = arrayOf("sony")
    val nineteenthBrands = arrayOf("gionee", "amigo")
    val twentiethBrands = arrayOf("motorola")

    /**
     * Found once and kept.
     */
    var romInfo: RomInfo? = null

    class RomInfo {
        var name: String = ""
        var version: String = ""
    }

    fun isRomMatch(brand: String, manufacturer: String, names: Array<String>): Boolean =
        names.any { it == brand || it == manufacturer }

    /**
     * A system property, or "" when it is missing or cannot be read.
     */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(name: String): String {
        if (name.isEmpty()) return ""
        return try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java, String::class.java)
                .invoke(null, name, "") as String
        } catch (e: Exception) {
            ""
        }
    }
}
