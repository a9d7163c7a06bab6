/*
 * Suspend action that waits 10 ms, then publishes ShowBottomTabEvent(false) on the view model's
 * uiState.
 */
package com.alvolor.android.menu.module.text

import kotlinx.coroutines.delay

class HideLoadingDelayCoroutine(private val viewModel: TextTranslationViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(10L)
        viewModel.uiState.value = TextEvent.ShowBottomTabEvent(false)
    }
}
