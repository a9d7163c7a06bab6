/*
 * Restores the fragment's last query into the input box, hides the clicked view and resubmits that
 * query to the view model for translation.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class ClearResultClickListener(private val fragment: HomeTextTranslationFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.binding?.inputEditText?.setText(fragment.lastQuery)
        it.visibility = View.GONE
        fragment.viewModel?.handleViewAction(TextTranslationAction.ButtonTranslatorClickAction(fragment.lastQuery))
    }

}
