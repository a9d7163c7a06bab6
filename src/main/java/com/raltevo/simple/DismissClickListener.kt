/*
 * Click handler function that dismisses the given language selection dialog.
 */
package com.raltevo.simple

import android.view.View

class DismissClickListener(private val dialog: LanguageSelectedDialog) :
    (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
