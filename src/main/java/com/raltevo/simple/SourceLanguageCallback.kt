package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.document.DocumentTransFragment

/**
 * Observes the chosen source language; the fragment keeps it in sourceLanguage, and the label
 * shows its name.
 */
class SourceLanguageCallback(private val fragment: DocumentTransFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val language = value as Language
        fragment.sourceLanguage = language
        fragment.binding?.phoneticText?.text = language.name
    }
}
