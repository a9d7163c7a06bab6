package com.raltevo.simple

import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao
import com.scwang.smart.refresh.layout.api.RefreshLayout

suspend fun loadHistoryPageCoroutine(
    viewModel: DocumentHistoryViewModel,
    pageLoadCallback: RefreshLayout?
) {
    // Always restarts from the first page, dropping any later page position.
    viewModel.pageIndex = 1

    val dataList: List<DocumentTransHistoryBean> = (viewModel.historyDao.value as DocumentTransHistoryDao).getHistoryByPage(
        viewModel.pageIndex
    )

    viewModel.state.value = dataList

    // Fewer than 10 rows is taken as the last page. A result of exactly 10 does not trigger
    // finishLoadMoreWithNoMoreData.
    if(dataList.size < 10){
        pageLoadCallback?.finishLoadMoreWithNoMoreData()
    }
}

/**
 * Load more: the next page is appended to the list already shown.
 */
suspend fun loadNextHistoryPage(viewModel: DocumentHistoryViewModel, refreshLayout: RefreshLayout) {
    viewModel.pageIndex++
    val page = viewModel.historyDao.value.getHistoryByPage(viewModel.pageIndex)
    viewModel.state.value = viewModel.state.value.orEmpty() + page
    if (page.size < 10) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
}
