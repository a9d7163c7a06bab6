/*
 * Click handler that plays the translated result aloud for VIP users only; any other user is sent
 * to the product purchase screen instead, and nothing is dispatched to the view model.
 */
package com.alvolor.android.menu.module.text

import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.raltevo.simple.UserRepository

class CopyResultClick(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        // VIP status is checked before the binding is touched, so non-VIP users return here
        // without any speech action being dispatched.
        if (!UserRepository.isVip()) {
            if (UserRepository.isVip()) {
                VipStatusActivity.Launcher.start(p1.context, "text_translator")
            } else {
                MultipleProductActivity.Launcher.start(p1.context)
            }
            return
        }
        val text = fragment.binding?.languageText
        // Skipped when the binding is null; the result text itself may be passed as null.
        text?.let { fragment.viewModel?.handleViewAction(TextTranslationAction.ResultAreaTtsPlayAction(it.text?.toString())) }
    }
}
