/*
 * Suspend action that publishes ShowCollectResultEvent(true), waits 100 ms, then publishes a toast
 * event carrying the localized collect-success string.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.R
import com.raltevo.simple.AppContext
import kotlinx.coroutines.delay

class SaveTextCoroutine(private val viewModel: TextTranslationViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.uiState.value = TextEvent.ShowCollectResultEvent(true)
        // Separates the two uiState assignments in time rather than setting them back to back.
        delay(100L)
        viewModel.uiState.value = TextEvent.ShowToastEvent(AppContext.getString(R.string.ts_trans_collect_success))
    }
}
