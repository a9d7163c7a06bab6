package com.raltevo.simple

import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

class ClearHistoryTask(
    private val activity: TextTranslationHistoryActivity
) {
    /**
     * Empties the database first, then the adapter, and then shows the empty state.
     */
    fun run() {
        activity.historyDao.clear()
        activity.adapter?.setItems(emptyList())
        TextTranslationHistoryActivity.showEmptyState(activity)
    }
}
