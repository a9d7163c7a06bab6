package com.raltevo.simple

import androidx.lifecycle.ViewModel
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.database.dao.TextTransHistoryDao
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The text history list: its DAO, the rows shown and the page last loaded (pages start at 1).
 */
class CollectViewModel : ViewModel() {
    val historyDao: Lazy<TextTransHistoryDao> = lazy {
        AppDatabase.getDatabase(AppContextHolder2.getContext()).textTransHistoryDao()
    }
    val historyFlow = MutableStateFlow<List<TextTransHistoryBean>?>(null)
    var pageIndex: Int = 1
}
