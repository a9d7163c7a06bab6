/*
 * Reads whether any history exists and fetches the most recent entries from the shared history
 * DAO, then posts both together in one history-list event on the view model.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.database.dao.TextTransHistoryDao
import com.raltevo.simple.AppDataHolder

//加载最近的10条历史
class RecentHistoryLoadCoroutine(private val viewModel: TextTranslationViewModel) {
    suspend operator fun invoke() {
        val ex = AppDataHolder.hasHistory()
        val dao = AppDataHolder.historyDao.value as TextTransHistoryDao
        val recentList = dao.getRecentTenHistory()
        viewModel.uiState.value = TextEvent.ShowHistoryListEvent(recentList, ex)
    }
}
