package com.raltevo.simple

/**
 * 作用：重新加载第一页收藏记录，不足一页（10 条）时通知回调。
 */
class LoadCollectPageCoroutine(
    private val owner: CollectViewModel,
    private val callback: PageLoadCallback?
) {
    fun run() {
        owner.page = 1
        val collects = owner.dao.getCollectByPage(owner.page)
        owner.collectList.postValue(collects)
        // Fewer than 10 rows, including none, means this first page is also the last.
        if (collects.size < 10) {
            callback?.onLoaded()
        }
    }
}
