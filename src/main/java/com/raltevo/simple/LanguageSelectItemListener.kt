/*
 * Item listener for the language dialog: tapping an unselected language reports it to the dialog's
 * listener with false, and any tap closes the dialog.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.Language

/**
 * Handles taps in the language list.
 */
class LanguageSelectItemListener(val dialog: LanguageSelectDialog) : ItemEventListener<Language> {
    override fun onViewHolderCreated(holder: HistoryViewHolder) {}

    override fun onItemClick(view: View, holder: HistoryViewHolder, language: Language) {
        if (!language.isSelected) {
            dialog.listener?.onLanguageSelected(language, false)
        }
        dialog.dismiss()
    }

}
