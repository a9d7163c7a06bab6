/*
 * Click callback that empties the dialog's search input when its binding exists.
 */
package com.raltevo.simple

import android.view.View

internal class ClearTextClickHandler(
  private val owner: LanguageSelectedDialog
) : (View) -> Unit {
  override fun invoke(view: View) {
    owner.binding?.searchInput?.setText("")
  }
}
