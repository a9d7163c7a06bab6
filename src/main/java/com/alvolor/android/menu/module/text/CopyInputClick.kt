/*
 * Click handler that reads the text in the input field and asks the view model to play it as
 * speech via InputAreaTtsPlayAction.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class CopyInputClick(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Returns without dispatching when the fragment's binding is gone.
        val input = fragment.binding?.inputEditText ?: return
        val ie = input.text
        fragment.viewModel?.handleViewAction(TextTranslationAction.InputAreaTtsPlayAction(ie?.toString()))
    }
}
