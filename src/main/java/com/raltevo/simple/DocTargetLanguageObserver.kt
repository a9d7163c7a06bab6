/*
 * Observer callback that casts each value to Language, stores it as the fragment's target language
 * and shows its name in romanizationText.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.document.DocumentTransFragment

class DocTargetLanguageObserver(private val fragment: DocumentTransFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val language = value as Language
        fragment.targetLanguage = language
        fragment.binding?.romanizationText?.text = language.name
    }
}
