/*
 * Preference store named "TextTranslatorLanguageSp", exposed as one instance created lazily under
 * synchronized initialization.
 */
package com.raltevo.simple

class TranslatorLanguageSp : PreferenceStore() {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TranslatorLanguageSp()
        }
    }

    override fun getPreferenceName(): String {
        return "TextTranslatorLanguageSp"
    }
}
