package com.alvolor.android.menu.bean

/**
 * One translation: the text sent and the text the server returned.
 */
data class TextTranslatorBean(
    val sourceContent: String,
    val targetContent: String
)
