package com.alvolor.android.menu.module.text

import android.view.View

class SecondActionClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    /**
     * This sends the same back-to-home action as FirstActionClickListener. A null view model drops
     * the click.
     */
    override fun invoke(view: View) {
        fragment.viewModel?.handleViewAction(TextTranslationAction.BackToHomeAction)
    }
}
