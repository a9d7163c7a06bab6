package com.raltevo.simple

import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean

class HistoryDbInsertCoroutine(
    private val historyBean: DocumentTransHistoryBean
) {
    /**
     * Blocking database call; it must run off the main thread, as the IO launch that calls it
     * does.
     */
    fun run() {
        // The row id is kept on the record, so deleting it from the list deletes the stored row.
        historyBean.id = AppDatabase.getDatabase(AppContext.context)
            .documentTransHistoryDao().insert(historyBean)
    }
}
