package com.raltevo.simple

import android.view.View

class TranslateClickAction(
    private val dialog: LangChoiceDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        val style = LangChoiceDialog.DEFAULT_STYLE
        // Each click confirms the view model with the dialog's fromPage: the page's full list again.
        dialog.viewModel.confirm(dialog.fromPage)
    }
}
