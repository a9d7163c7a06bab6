/*
 * Suspend action that fetches recent translation history through getRecentTenHistory and publishes
 * it, together with the user's VIP flag, as a single ShowHistoryListEvent.
 */
package com.alvolor.android.menu.module.text

import com.raltevo.simple.AppDataHolder
import com.raltevo.simple.UserRepository

class LoadHistoryCoroutine(private val viewModel: TextTranslationViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val vip = UserRepository.isVip()
        viewModel.uiState.value = TextEvent.ShowHistoryListEvent(AppDataHolder.textTransHistoryDao.getRecentTenHistory(), vip)
    }
}
