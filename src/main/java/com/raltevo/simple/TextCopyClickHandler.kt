/*
 * For VIP users, copies the text in languageText to the clipboard, shows a toast and reports a
 * "copy" event. For other users, opens VipStatusActivity or MultipleProductActivity according to a
 * second isVip() check.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

class TextCopyClickHandler(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (UserRepository.isVip()) {
            // Nothing happens when binding, languageText or its text is null.
            fragment.binding?.languageText?.text?.let { text ->
                ClipboardUtil.copyToClipboard(view.context, text.toString())
                ToastUtil.show(R.string.copy_success_tip)
                TranslateReporter.reportTextProcess(text.toString(), "copy")
            }
        } else {
            val ct = view.context
            if (UserRepository.isVip()) {
                VipStatusActivity.Launcher.start(ct, "text_translator")
            } else {
                MultipleProductActivity.Launcher.start(ct)
            }
        }
    }
}
