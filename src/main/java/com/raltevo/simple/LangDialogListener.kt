package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * Stores the pick on the side chosen by isTarget before update_view_lang runs, so the fragment
 * already holds the new value.
 */
class LangDialogListener(
    val isTarget: Boolean,
    val fragment: SimultaneousTranslationFragment
) : LangChoiceDialog.LanguageSelectListener {
    override fun onLanguageSelected(bean: Language) {
        if (isTarget) {
            fragment.targetLanguage = bean
        } else {
            fragment.srcLanguage = bean
        }
        fragment.update_view_lang(bean, !isTarget)
    }
}
