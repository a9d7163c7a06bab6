/*
 * Click handler that packages the input text and whether the tools layout is visible into an
 * OnBackPressedAction for the view model.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class SendTextClick(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val vm = fragment.viewModel ?: return
        val bind = fragment.binding
        // Becomes an empty string when the binding or its text is missing.
        val txt = bind?.inputEditText?.text?.toString().orEmpty()
        // False when the binding is null, since null never equals VISIBLE.
        val vis = bind?.toolsLayout?.visibility == View.VISIBLE
        vm.handleViewAction(TextTranslationAction.OnBackPressedAction(txt, vis))
    }
}
