package com.raltevo.simple

import com.alvolor.android.menu.R

/**
 * The languages the web page translation offers, by the page's language codes, and the label of each.
 */
object LanguageLabels {
    val labelIds: Map<String, Int> = linkedMapOf(
        "auto" to R.string.translator_automatic,
        "zh-CHS" to R.string.translator_chinese,
        "en" to R.string.translator_english,
        "ja" to R.string.translator_japanese,
        "ko" to R.string.translator_korean,
        "fr" to R.string.translator_french,
        "de" to R.string.translator_german,
        "es" to R.string.translator_spanish,
        "ru" to R.string.translator_russian
    )

    val supportedLanguages: List<String> = labelIds.keys.toList()
}
