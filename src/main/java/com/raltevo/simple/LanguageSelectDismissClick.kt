/*
 * Any click, whatever view it comes from, dismisses the LanguageSelectDialog passed in.
 */
package com.raltevo.simple

import android.view.View
import kotlin.Unit

/** 点击后关闭弹窗 */
class LanguageSelectDismissClick(private val dialog: LanguageSelectDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
