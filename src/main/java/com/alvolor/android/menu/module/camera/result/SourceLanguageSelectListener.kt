/*
 * Passes a language picked in the source-language dialog, together with its isAfterRequest flag,
 * to the activity's view model as SourceLanguageAfterSelectAction; nothing happens without a view
 * model.
 */
package com.alvolor.android.menu.module.camera.result

import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.LanguageSelectedDialog

class SourceLanguageSelectListener(
    private val activity: CameraResultActivity
) : LanguageSelectedDialog.OnLanguageSelectedListener {
    override fun onLanguageSelected(bean: Language, isAfterRequest: Boolean) {
        activity.viewModel?.handleAction(ViewAction.SourceLanguageAfterSelectAction(isAfterRequest, bean))
    }
}
