/*
 * Click handler that hides the keyboard, empties and unfocuses the search field, and then hides
 * the clicked view itself.
 */
package com.raltevo.simple

import android.view.View

/**
 * 作用：`{ view -> ViewUtils.hideKeyboardFromView(view); binding?.searchField?.setText(""); binding?.searchField?.clearFocus(); view.visibility = View.GONE }`
 */
class ClearSearchLambda(private val state: SearchBarController) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewUtils.hideKeyboardFromView(view)
        // The text and focus steps are skipped when the controller has no binding.
        state.binding?.searchField?.setText("")
        state.binding?.searchField?.clearFocus()
        view.visibility = View.GONE
    }
}
