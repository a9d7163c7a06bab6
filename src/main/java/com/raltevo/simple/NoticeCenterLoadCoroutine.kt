package com.raltevo.simple

import androidx.core.view.isVisible
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows each state of the notice centre's view model: the list (paging stops once no page is
 * left), the empty view (listContainer) or the failure view (urlContainer).
 */
class NoticeCenterLoadCoroutine(
    private val activity: NoticeCenterActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel._uiState.collect { state ->
            val binding = activity.binding ?: return@collect
            if (state == null) return@collect
            activity.getMessageAdapter().setItems(state.messages)
            binding.refreshLayout.finishLoadMore()
            if (state is MessagesState.Content) binding.refreshLayout.setNoMoreData(state.noMore)
            binding.refreshLayout.isVisible = state is MessagesState.Content
            binding.listContainer.isVisible = state is MessagesState.Empty
            binding.urlContainer.isVisible = state is MessagesState.Error
        }
    }
}
