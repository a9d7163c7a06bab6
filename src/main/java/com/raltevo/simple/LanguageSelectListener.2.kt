package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * Stores the pick on the side chosen by isTarget before updateLanguage runs, so the fragment
 * already holds the new value.
 */
class LanguageSelectListener(
    val isTarget: Boolean,
    val fragment: SimultaneousTranslationFragment
) : LanguageSelector.OnLanguageSelectedListener {
    override fun onLanguageSelected(bean: Language) {
        if (isTarget) {
            fragment.targetLang = bean
        } else {
            fragment.sourceLang = bean
        }
        fragment.updateLanguage(bean, isTarget)
    }
}
