/*
 * Suspend action that publishes HideKeyboardEvent(0) and then suspends for 10 ms before returning
 * to its caller.
 */
package com.alvolor.android.menu.module.text

import kotlinx.coroutines.delay

class ShowProgressDelayCoroutine(private val viewModel: TextTranslationViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.uiState.value = TextEvent.HideKeyboardEvent(0)
        delay(10L)
    }
}
