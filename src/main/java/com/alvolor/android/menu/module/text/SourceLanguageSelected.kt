/*
 * Dialog listener that forwards the chosen source language, its selected flag and the current
 * input text to the view model in one action.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.LanguageSelectedDialog

class SourceLanguageSelected(private val fragment: HomeTextTranslationFragment) : LanguageSelectedDialog.OnLanguageSelectedListener {
    override fun onLanguageSelected(l: Language, selected: Boolean) {
        val vm = fragment.viewModel ?: return
        // Null when the binding or the input field is absent; the action receives it unchanged.
        val text = fragment.binding?.inputEditText?.text?.toString()
        vm.handleViewAction(TextTranslationAction.SourceLanguageAfterSelectAction(selected, l, text))
    }
}
