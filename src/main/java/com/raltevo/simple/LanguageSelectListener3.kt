package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.Language

/**
 * Handles taps in the language list; the payload must be a Language, or the cast throws.
 */
class LanguageSelectListener3(val dialog: LanguageSelectDialog) : ItemEventListener {
    override fun onItemBound(holder: BaseViewHolder) {}

    override fun onItemClick(view: View, holder: BaseViewHolder, payLoad: Any?) {
        val language = payLoad as Language
        // The listener is told only when a different language is picked; the dialog closes either
        // way.
        if (!language.isSelected) {
            dialog.listener?.onLanguageSelected(language, false)
        }
        dialog.dismiss()
    }

}
