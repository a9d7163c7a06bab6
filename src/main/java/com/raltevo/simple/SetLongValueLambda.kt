/*
 * Callback that stores each Long it receives as the view model's latestValue.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.text.TextTranslationViewModel

class SetLongValueLambda(
    val viewModel: TextTranslationViewModel
) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        viewModel.latestValue = p1
    }
}
