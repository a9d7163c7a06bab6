/*
 * Dialog listener that saves the chosen language through the document fragment's view model,
 * passing along the isSource flag given at construction.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.document.DocumentTransFragment

class LanguageSelectCallback(
    private val fragment: DocumentTransFragment, private val isSource: Boolean
) : LangChoiceDialog.LanguageSelectListener {
    override fun onLanguageSelected(bean: Language) {
        fragment.viewModel.saveLanguage(bean, isSource)
    }
}
