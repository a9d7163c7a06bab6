/*
 * Holds a lazily created history DAO, a state flow of loaded history beans that stays null until
 * something is loaded, and a page index that starts at 1.
 */
package com.raltevo.simple

import androidx.lifecycle.ViewModel
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao
import kotlinx.coroutines.flow.MutableStateFlow

class DocumentHistoryViewModel : ViewModel() {

    val historyDao: Lazy<DocumentTransHistoryDao> = lazy(HistoryDaoProvider)
    val state = MutableStateFlow<List<DocumentTransHistoryBean>?>(null)
    var pageIndex: Int = 1
}
