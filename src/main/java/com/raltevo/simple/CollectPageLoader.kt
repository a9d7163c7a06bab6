/*
 * Loads the next page of collected items inside a coroutine. It advances the view model's page
 * counter, fetches that page from the DAO, appends it to the posted collect list, and then tells
 * the refresh layout that loading is done.
 */
package com.raltevo.simple

import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope

/**
 * 收藏页加载器
 *
 * 负责处理收藏列表的分页加载逻辑
 */
internal class CollectPageLoader(
    private val viewModel: CollectViewModel,
    private val pageCallback: RefreshLayout,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = loadPage()

    /**
     * 加载下一页数据
     */
    internal suspend fun loadPage() {
        viewModel.page += 1
        val collectByPage = viewModel.textTransCollectDao.value.getCollectByPage(viewModel.page)

        val current = viewModel.collectList.value
        viewModel.collectList.postValue(current?.plus(collectByPage))

        pageCallback.finishLoadMore()

        // A page with fewer than 10 items counts as the last one, so further load-more is switched
        // off.
        if (collectByPage.size < 10) {
            pageCallback.finishLoadMoreWithNoMoreData()
        }
    }
}
