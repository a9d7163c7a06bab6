/*
 * Click handler that sends the input text to the view model as InputAreaPurgeClickAction,
 * returning early only when the view model is null.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class SpeakTextClick(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val binding = fragment.binding
        val ie = binding?.inputEditText?.text.toString()
        val vm = fragment.viewModel ?: return
        vm.handleViewAction(TextTranslationAction.InputAreaPurgeClickAction(ie))
    }
}
