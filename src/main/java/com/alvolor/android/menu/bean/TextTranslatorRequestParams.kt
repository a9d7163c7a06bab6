/*
 * Bundles a source code, a target code and the content to go with them.
 */
package com.alvolor.android.menu.bean

data class TextTranslatorRequestParams(
    val sourceCode: String,
    val targetCode: String,
    val content: String
)
