/*
 * Click handler that forwards any tap to the fragment's view model as BackToHomeAction, and does
 * nothing while viewModel is null.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class FirstActionClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel?.handleViewAction(TextTranslationAction.BackToHomeAction)
    }
}
