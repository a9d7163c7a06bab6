package com.raltevo.simple

import androidx.lifecycle.ViewModel
import com.alvolor.android.menu.database.DocumentTransHistoryDao

class DocumentHistoryViewModel : ViewModel() {

    /**
     * The DAO is built on first access, not when the view model is created.
     */
    val historyDao: Lazy<DocumentTransHistoryDao> = lazy(HistoryDaoProvider)
    val state = StateFlowFactory.create(null)
    /**
     * Paging starts at 1.
     */
    var pageIndex: Int = 1
}
