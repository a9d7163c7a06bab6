/*
 * Bridges the language dialog's callback to the view model, passing the chosen language and its
 * recent-list flag as a target selection so history is updated correctly.
 */
package com.alvolor.android.menu.module.camera.preview

import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.LanguageSelectDialog

class TargetLanguageSelectListener(val fragment: CameraTranslationFragment) :
    LanguageSelectDialog.OnLanguageSelectedListener {
    override fun onLanguageSelected(language: Language, isRecentList: Boolean) {
        // Safe call: with no view model, the selection is ignored.
        fragment.viewModel?.handleAction(
            CameraViewAction.TargetLanguageSelectedAction(
                language,
                isRecentList
            )
        )
    }
}
