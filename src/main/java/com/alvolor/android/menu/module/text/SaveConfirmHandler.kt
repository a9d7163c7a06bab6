/*
 * Callback for a confirm result that branches on the flag captured at construction: true launches
 * the save coroutine, while false only publishes ShowCollectResultEvent(false).
 */
package com.alvolor.android.menu.module.text

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SaveConfirmHandler(private val viewModel: TextTranslationViewModel, private val current: Boolean) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        if (current) {
            // Runs in viewModelScope, so the save's delay is cancelled if the view model is
            // cleared.
            viewModel.viewModelScope.launch { SaveTextCoroutine(viewModel).invoke() }
        } else {
            viewModel.uiState.value = TextEvent.ShowCollectResultEvent(false)
        }
    }
}
