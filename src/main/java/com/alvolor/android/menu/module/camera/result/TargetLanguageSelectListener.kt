/*
 * Passes a language picked in the target-language dialog, together with its isAfterRequest flag,
 * to the activity's view model as TargetLanguageAfterSelectAction; nothing happens without a view
 * model.
 */
package com.alvolor.android.menu.module.camera.result

import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.LanguageSelectedDialog

class TargetLanguageSelectListener(
    private val activity: CameraResultActivity
) : LanguageSelectedDialog.OnLanguageSelectedListener {
    override fun onLanguageSelected(bean: Language, isAfterRequest: Boolean) {
        activity.viewModel?.handleAction(ViewAction.TargetLanguageAfterSelectAction(isAfterRequest, bean))
    }
}
