package com.raltevo.simple

import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao

suspend fun loadHistoryPageCoroutine(
    viewModel: DocumentHistoryViewModel,
    pageLoadCallback: PageLoadCallback?
) {
    // Always restarts from the first page, dropping any later page position.
    viewModel.pageIndex = 1

    val dataList: List<DocumentTransHistoryBean> = (viewModel.historyDao.value as DocumentTransHistoryDao).getHistoryByPage(
        viewModel.pageIndex
    )

    viewModel.state.submit(dataList)

    // Fewer than 10 rows is taken as the last page. A result of exactly 10 does not trigger
    // onLastPage.
    if(dataList.size < 10){
        pageLoadCallback?.onLastPage()
    }
}
