package com.raltevo.simple

import android.util.Log
import com.alvolor.android.menu.module.text.TextTranslationViewModel

/**
 * A history row that could not be saved only leaves a log line; the shown result stays.
 */
class TranslationResultErrorHandler(private val viewModel: TextTranslationViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.w("TranslationResult", "history not saved", throwable)
    }
}
