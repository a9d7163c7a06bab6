package com.alvolor.android.menu.bean

/**
 * JSON body of POST /google/translate/v2; an empty sourceLanguage leaves the source open.
 */
data class TextTranslatorRequestBody(
    val sourceLanguage: String,
    val targetLanguage: String,
    val text: String
)
