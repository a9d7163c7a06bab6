/*
 * Click handler that dispatches ResultDisplayAction to the fragment's view model, and does nothing
 * when the view model is null.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class OpenHistoryClick(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.viewModel?.handleViewAction(TextTranslationAction.ResultDisplayAction)
    }
}
