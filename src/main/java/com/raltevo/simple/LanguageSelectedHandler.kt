/*
 * Applies a chosen language to VoiceTranslationFragment: stores it as targetLanguage, shows its
 * name and refreshes the bottom labels.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class LanguageSelectedHandler(private val fragment: VoiceTranslationFragment) : (Language) -> Unit {
    override fun invoke(lang: Language) {
        fragment.targetLanguage = lang
        // If binding is null the name is not shown, but targetLanguage is still set.
        fragment.binding?.targetLanguageText?.text = lang.name
        // Labels use the SupportedLanguageMap.dataMap entry keyed by lang.language.
        fragment.updateBottomLabels(SupportedLanguageMap.dataMap[lang.language], false)
    }
}
