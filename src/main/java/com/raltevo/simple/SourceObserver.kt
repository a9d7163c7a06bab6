package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * A new source language on the simultaneous screen: kept by the fragment, shown and saved.
 */
class SourceObserver(private val fragment: SimultaneousTranslationFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val language = data as Language
        fragment.srcLanguage = language
        fragment.update_view_lang(language, true)
    }
}
