/*
 * Reloads history from page 1 and replaces the adapter contents. A page of fewer than 10 rows
 * counts as the end and triggers onEnd.
 */
package com.raltevo.simple

class HistoryPageLoader(
    private val state: CollectViewModel,
    private val onEndCallback: HistoryCallback?,
) {
    suspend fun load() {
        state.page = 1
        val history = state.dao.value.getHistoryByPage(state.page)

        state.historyAdapter.update(history)

        if (history.size < 10) {
            onEndCallback?.onEnd()
        }
    }
}
