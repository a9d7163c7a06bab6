package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.Language

/**
 * A tap on a language of the voice language dialog's list: the dialog's listener gets it and the
 * dialog closes.
 */
class LanguageSelectAction(private val dialog: LangChoiceDialog) : ItemEventListener<Language> {
    override fun onItemClick(view: View, holder: HistoryViewHolder, item: Language) {
        dialog.listener?.onLanguageSelected(item)
        dialog.dismiss()
    }
}
