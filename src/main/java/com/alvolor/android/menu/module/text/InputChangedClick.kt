/*
 * Click handler that takes the current input text and dispatches it to the view model as a
 * translate-button click action.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class InputChangedClick(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val bind = fragment?.binding
        val ic = bind?.inputEditText?.text
        val vm = fragment?.viewModel
        vm?.handleViewAction(TextTranslationAction.ButtonTranslatorClickAction(ic.toString()))
    }
}
