package com.raltevo.simple

import android.view.View

/**
 * The rating dialog's close button.
 */
class ScoreCloseAction(private val dialog: ScoreDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
