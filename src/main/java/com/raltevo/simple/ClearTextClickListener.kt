/*
 * Clears the search input of a LanguageSelectDialog when clicked; nothing happens if its binding
 * is null.
 */
package com.raltevo.simple

import android.view.View

class ClearTextClickListener(private val host: LanguageSelectDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        host.binding?.searchInput?.setText("")
    }

}
