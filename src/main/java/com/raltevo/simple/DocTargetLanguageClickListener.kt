package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.document.DocumentTransFragment

/**
 * The target language label: opens the language choice for the target.
 */
class DocTargetLanguageClickListener(private val fragment: DocumentTransFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showLanguagePicker(fragment.targetLanguage.language, false)
    }
}
