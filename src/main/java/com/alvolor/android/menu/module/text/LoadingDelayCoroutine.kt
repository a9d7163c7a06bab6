/*
 * Suspending step that asks the UI to hide the keyboard, then suspends for 10 ms before returning
 * to its caller.
 */
package com.alvolor.android.menu.module.text

import kotlinx.coroutines.delay

class LoadingDelayCoroutine(private val viewModel: TextTranslationViewModel) {
    suspend operator fun invoke() {
        viewModel.uiState.value = (
            TextEvent.HideKeyboardEvent(0)
        )
        delay(10)
    }
}
