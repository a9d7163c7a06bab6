package com.alvolor.android.menu.module.text

import android.view.View

class ThirdActionClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    /**
     * This clears the input. The click is ignored while the fragment's view model is null.
     */
    override fun invoke(view: View) {
        fragment.viewModel?.handleViewAction(
            TextTranslationAction.ClearInputAction
        )
    }
}
