/*
 * Records a language pick on a voice translation fragment: the pick moves to the front of the
 * source or target history, then becomes the fragment's language on that side.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class LanguageChooserCallback(
    val fragment: VoiceTranslationFragment,
    val isSource: Boolean
) : LangChoiceDialog.LanguageSelectListener {
    override fun onLanguageSelected(lang: Language) {
        val targetList = if (isSource) fragment.sourceHistory else fragment.targetHistory
        if (lang in targetList) {
            if (targetList.remove(lang)) {
                targetList.add(0, lang)
            }
        } else {
            targetList.add(0, lang)
            // Only a new entry grows the list, so only here can it pass recordLimit.
            if (targetList.size > fragment.recordLimit) {
                targetList.removeLast()
            }
        }
        if (isSource) {
            fragment.sourceLanguage = lang
        } else {
            fragment.targetLanguage = lang
        }
        fragment.setLanguage(lang, isSource)
    }
}
