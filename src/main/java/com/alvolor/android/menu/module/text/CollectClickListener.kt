package com.alvolor.android.menu.module.text

import android.view.View

class CollectClickListener(private val fragment: HomeTextTranslationFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // Sends the view's selected flag, which tells whether the result is collected now; the
        // flag itself is not changed here.
        fragment.viewModel?.handleViewAction(TextTranslationAction.ResultCollectAction(it.isSelected))
    }

}
