package com.raltevo.simple

suspend fun CollectViewModel.loadPage(callback: PageLoadCallback) {
    page++
    val newItems = historyDao.value.getHistoryByPage(page)
    _historyFlow.value = _historyFlow.value?.plus(newItems)
    callback.onPageLoaded()
    // A page shorter than 10 items is treated as the last page.
    if (newItems.size < 10) {
        callback.onReachedEnd()
    }
}
