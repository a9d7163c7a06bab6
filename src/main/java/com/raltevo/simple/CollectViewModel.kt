package com.raltevo.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.database.dao.TextTransCollectDao
import com.alvolor.android.menu.database.dao.TextTransHistoryDao
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The text history list and the collect list: their DAOs, the rows shown and the page last loaded
 * (pages start at 1).
 */
class CollectViewModel : ViewModel() {
    val historyDao: Lazy<TextTransHistoryDao> = lazy {
        AppDatabase.getDatabase(AppContext.getContext()).textTransHistoryDao()
    }
    val historyFlow = MutableStateFlow<List<TextTransHistoryBean>?>(null)
    var page: Int = 1
    val textTransCollectDao: Lazy<TextTransCollectDao> = lazy {
        AppDatabase.getDatabase(AppContext.getContext()).textTransCollectDao()
    }
    val collectList = MutableLiveData<List<TextTransCollectBean>>()

    /** Reloads the first page of the collect list. */
    fun loadCollectPage(refreshLayout: RefreshLayout?) {
        viewModelScope.launch { LoadCollectPageCoroutine(this@CollectViewModel, refreshLayout).run() }
    }
}
