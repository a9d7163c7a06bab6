package com.alvolor.android.menu.module.text

import android.view.View

class CollectClickListener(private val fragment: HomeTextTranslationFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // Sends the opposite of the view's current selected flag. The flag itself is not changed
        // here.
        fragment.viewModel?.handleViewAction(TextTranslationAction.ResultCollectAction(!it.isSelected))
    }

}
