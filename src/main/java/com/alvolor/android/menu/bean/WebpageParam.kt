/*
 * All six fields default to empty strings; only langFrom, langTo and openId can be reassigned.
 */
package com.alvolor.android.menu.bean

data class WebpageParam(
    var langFrom: String = "",
    var langTo: String = "",
    var openId: String = "",
    val tk: String = "",
    val appvn: String = "",
    val pkg: String = ""
)
