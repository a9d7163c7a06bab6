/*
 * Dialog listener that forwards the chosen target language and its selected flag to the view
 * model; unlike the source-language listener, it sends no input text.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.LanguageSelectedDialog

class TargetLanguageSelected(private val fragment: HomeTextTranslationFragment) : LanguageSelectedDialog.OnLanguageSelectedListener {
    override fun onLanguageSelected(l: Language, selected: Boolean) {
        val vm = fragment.viewModel ?: return
        vm.handleViewAction(TextTranslationAction.TargetLanguageAfterSelectAction(selected, l))
    }
}
