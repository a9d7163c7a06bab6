/*
 * Handles a tap on a language row in the selection dialog. Only a language that is not already
 * selected is reported to the dialog's listener. The dialog closes in either case, so tapping the
 * current choice just dismisses it.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.Language

class LanguageItemClickListener(
    private val dialog: LanguageSelectedDialog
) : ItemEventListener<Language> {

    override fun onItemClick(itemView: View, holder: HistoryViewHolder, obj: Language) {
        val language = obj as Language
        if (!language.isSelected) {
            val listener: LanguageSelectedDialog.OnLanguageSelectedListener? = this.dialog.listener
            listener?.onLanguageSelected(language, true)
        }
        this.dialog.dismiss()
    }
}
