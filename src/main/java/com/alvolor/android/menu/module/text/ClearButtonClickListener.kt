/*
 * Turns a click into a ClickResultAction sent to the fragment's view model, and does nothing while
 * viewModel is null.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class ClearButtonClickListener(
    private val fragment: HomeTextTranslationFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel?.handleViewAction(TextTranslationAction.ClickResultAction)
    }
}
