/*
 * Reads all document translation history rows through the DAO on the IO dispatcher, then hands the
 * list to the view model's historyList after withContext returns.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryLoader(private val viewModel: DocumentTransViewModel) {

    suspend fun load() {
        // Reads the history on the IO dispatcher
        val historyList = withContext(Dispatchers.IO) {
            val context = AppContext.context
            val database = AppDatabase.getDatabase(context)
            val historyDao = database.documentTransHistoryDao()
            historyDao.getAll()
        }

        viewModel.historyList.setValue(historyList)
    }
}
