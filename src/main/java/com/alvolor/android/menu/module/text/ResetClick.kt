/*
 * Click handler that forwards ResetAction to the fragment's view model, and does nothing when
 * there is no view model.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class ResetClick(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.viewModel?.handleViewAction(TextTranslationAction.ResetAction)
    }
}
