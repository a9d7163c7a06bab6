package com.raltevo.simple

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * First load of the text history: page 1, newest first; fewer than 10 rows ends paging.
 */
class HistoryLoadLambda(
    private val viewModel: CollectViewModel,
    private val refreshLayout: SmartRefreshLayout?,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.page = 1
        val page = viewModel.historyDao.value.getHistoryByPage(viewModel.page)
        viewModel.historyFlow.value = page
        if (page.size < 10) refreshLayout?.finishLoadMoreWithNoMoreData()
    }
}
