/*
 * Click handler that dismisses the language choice dialog and ignores the clicked view.
 */
package com.raltevo.simple

import android.view.View

class DismissDialogAction(private val dialog: LangChoiceDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
