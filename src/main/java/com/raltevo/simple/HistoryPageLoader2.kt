/*
 * Fetches the next history page, appends it to historyFlow (a null list stays null), and signals
 * no more data when fewer than 10 items arrive.
 */
package com.raltevo.simple

import com.scwang.smart.refresh.layout.api.RefreshLayout

suspend fun CollectViewModel.loadPage(callback: RefreshLayout) {
    page++
    val newItems = historyDao.value.getHistoryByPage(page)
    historyFlow.value = historyFlow.value?.plus(newItems)
    callback.finishLoadMore()
    if (newItems.size < 10) {
        callback.finishLoadMoreWithNoMoreData()
    }
}
