package com.alvolor.android.menu.bean

/**
 * Result of POST /google/translate/v2: the translations, best first.
 */
data class TranslatorResultBean(val translations: List<Translation>) {
    data class Translation(val translatedText: String)
}
