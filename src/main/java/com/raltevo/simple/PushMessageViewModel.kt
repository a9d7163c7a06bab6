/*
 * Loads push messages from PayPush page by page into one shared list and publishes each outcome as
 * a MessagesState in a state flow. Every state wraps that same list object, and later loads keep
 * changing it. When offline on page 1 it always reports Error. On error or retry, page 1 reports
 * Error only if the list is empty. Later pages fall back to Content with paging left open.
 */
package com.raltevo.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.flow.MutableStateFlow

class PushMessageViewModel : ViewModel() {
    /**
     * Starts as null, so observers see no state until the first load finishes or fails.
     */
    val _uiState = MutableStateFlow<MessagesState?>(null)

    var currentPage = 1
    val messages = arrayListOf<PushMessage>()

    /**
     * Page 1 replaces the existing list; later pages append their results. A page shorter than
     * PAGE_SIZE ends paging.
     */
    fun loadMessages(page: Int) {
        if (!NetworkChecker.isConnected(AppContext.getContext())) {
            NonEmptyToastUtil.show(R.string.ot_network_error)
            if (page == 1) {
                _uiState.value = MessagesState.Error(messages)
            } else {
                _uiState.value = MessagesState.Content(messages, false)
            }
            return
        }

        // The fetched list may be null. On page 1 that clears the messages and shows Empty.
        viewModelScope.launch(onSuccess = { list ->
            if (page == 1) {
                messages.clear()
                list?.let { messages.addAll(it) }
                if (messages.isEmpty()) {
                    _uiState.value = MessagesState.Empty(messages)
                } else {
                    // With PAGE_SIZE 10, a first page of 7 items ends paging, while a full page of
                    // 10 leaves more to load.
                    _uiState.value = MessagesState.Content(messages, messages.size < PAGE_SIZE)
                }
            } else {
                val newMessages = mutableListOf<PushMessage>()
                list?.let { newMessages.addAll(it) }
                messages.addAll(newMessages)
                // An empty later page ends paging. A later page of 3 items also ends it, and a
                // page of 10 does not.
                if (newMessages.isEmpty()) {
                    _uiState.value = MessagesState.Content(messages, true)
                } else {
                    _uiState.value =
                        MessagesState.Content(messages, newMessages.size < PAGE_SIZE)
                }
            }
        }, onError = {
            NonEmptyToastUtil.show(R.string.ot_network_error)
            if (page == 1) {
                // A failed refresh that still has loaded messages keeps showing them instead of
                // the error state.
                if (messages.isEmpty()) {
                    _uiState.value = MessagesState.Error(messages)
                } else {
                    _uiState.value = MessagesState.Content(messages, false)
                }
            } else {
                _uiState.value = MessagesState.Content(messages, false)
            }
        }, onRetry = {
            NonEmptyToastUtil.show(R.string.ot_network_error)
            if (page == 1) {
                if (messages.isEmpty()) {
                    _uiState.value = MessagesState.Error(messages)
                } else {
                    _uiState.value = MessagesState.Content(messages, false)
                }
            } else {
                _uiState.value = MessagesState.Content(messages, false)
            }
        }) {
            PayPush.getMessageList(page, PAGE_SIZE)
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
