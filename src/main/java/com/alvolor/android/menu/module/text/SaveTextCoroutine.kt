package com.alvolor.android.menu.module.text

import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.DelayUtils

class SaveTextCoroutine(private val viewModel: TextTranslationViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.uiState.value = TextEvent.ShowCollectResultEvent(true)
        // The toast follows the collect-result event by 100 ms.
        DelayUtils.delay(100L)
        // R.string.ts_trans_collect_success
        viewModel.uiState.value = TextEvent.ShowToastEvent(AppContextHolder.getString(2131755849))
    }
}
