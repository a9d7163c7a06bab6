/*
 * Clear button handler: hides the keyboard, empties and unfocuses the search field, then hides
 * itself.
 */
package com.raltevo.simple

import android.view.View

class ClearSearchAction(private val host: LanguageSelectDialog) : (View) -> Unit {
  override fun invoke(self: View) {
    KeyboardUtils.hideKeyboardFromView(self)
    host.binding?.searchInput?.setText("")
    host.binding?.searchInput?.clearFocus()
    self.visibility = View.GONE
  }
}
