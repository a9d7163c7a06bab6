/*
 * Resets paging to page 1, posts that page of collected records to observers, and marks the
 * refresh layout as having no more data when fewer than ten come back.
 */
package com.raltevo.simple

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 作用：重新加载第一页收藏记录，不足一页（10 条）时通知回调。
 */
class LoadCollectPageCoroutine(
    private val owner: CollectViewModel,
    private val callback: RefreshLayout?
) {
    fun run() {
        owner.page = 1
        val collects = owner.textTransCollectDao.value.getCollectByPage(owner.page)
        owner.collectList.postValue(collects)
        if (collects.size < 10) {
            callback?.finishLoadMoreWithNoMoreData()
        }
    }
}
