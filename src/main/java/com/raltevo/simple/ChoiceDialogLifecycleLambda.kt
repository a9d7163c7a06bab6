/*
 * Shows the view model's language list in the dialog, marking the entry that matches the dialog's
 * selected code. The outer lambda calls repeatOnLifecycle with CREATED, which starts
 * LanguageFlowLambda whenever the dialog reaches that state and cancels it when the dialog drops
 * below it. The inner lambda subscribes a LanguageListCollector to the languages flow.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.bean.Language
import java.util.Locale

class ChoiceDialogLifecycleLambda(val langChoiceDialog: LangChoiceDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = langChoiceDialog.lifecycle
        val languageFlowLambda = LanguageFlowLambda(langChoiceDialog)
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, languageFlowLambda)
    }

    class LanguageFlowLambda(val langChoiceDialog: LangChoiceDialog) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val languages = langChoiceDialog.getViewModel().languages
            val collector = LanguageListCollector(langChoiceDialog)
            languages.collect(collector)
        }

        class LanguageListCollector(val langChoiceDialog: LangChoiceDialog) :
            FlowCollector<List<Language>?> {
            override suspend fun emit(value: List<Language>?) {
                // A null emission is skipped, so the adapter keeps its current items.
                if (value != null) {
                    for (language in value) {
                        // Both codes are lowercased with Locale.ROOT, so "EN" matches "en"
                        // whatever the device locale is.
                        val languageCode = language.language.lowercase(Locale.ROOT)
                        val selectedCode = langChoiceDialog.selectedLangCode.lowercase(Locale.ROOT)
                        if (languageCode == selectedCode) {
                            // Entries that do not match are not reset to 0, so a selected flag
                            // that is already set stays set.
                            language.selected = 1
                        }
                    }
                    langChoiceDialog.languageAdapter?.setItems(value)
                }
            }
        }
    }
}
