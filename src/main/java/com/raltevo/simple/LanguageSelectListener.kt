/*
 * Closes a language dialog on item click, first passing the language to the dialog's listener with
 * false, unless it is already selected and not a detect-language entry.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.Language

class LanguageSelectListener(val dialog: LanguageSelectedDialog) : ItemEventListener<Language> {
    override fun onViewHolderCreated(holder: HistoryViewHolder) {
    }

    override fun onItemClick(view: View, holder: HistoryViewHolder, language: Language) {
        val selectedLanguage = language.isSelected

        if (selectedLanguage && !LanguageFactory.isDetectLanguage(language.language)) {
            dialog.dismiss()
        } else{
            dialog.listener?.onLanguageSelected(language,false)
            dialog.dismiss()
        }
    }
}
