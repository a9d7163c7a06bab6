package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.Language

class LanguageSelectListener(val dialog: LanguageSelectedDialog) : ItemEventListener {
    override fun onItemRecycled(holder: BaseViewHolder) {
    }

    override fun onItemClick(view: View, holder: BaseViewHolder, item: Any) {
        val language = item as Language
        val l = LanguageSelectedDialog.defaultFlag
        val selectedLanguage = language.isSelected

        // Tapping the already selected language just closes; an unselected language or a detect
        // entry notifies the listener with false first.
        if (selectedLanguage && !LanguageFactory.getInstance().isDetectLanguage(language.language)) {
            dialog.dismiss()
        } else{
            dialog.listener?.onLanguageSelected(language,false)
            dialog.dismiss()
        }
    }
}
