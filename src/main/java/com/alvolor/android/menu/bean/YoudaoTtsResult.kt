package com.alvolor.android.menu.bean

/**
 * 有道获取音频播放url返回结构
 */
data class YoudaoTtsResult(
    val audioUrl: String? = null,
    val errorCode: Int = 0,
    val msg: String? = null
)
