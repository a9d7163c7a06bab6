package com.raltevo.simple

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job

/**
 * 多语言搜索页 ViewModel。
 */
class TranslationViewModel(app: Application) : AndroidViewModel(app) {

    val stateFlow = StateFlowFactory.create<UiEvent>(UiEvent.LanguageList(ArrayList<Any>()))
    val uiState = ResultStateFlow(stateFlow)

    var selectedIndex = -1
    val items = ArrayList<Any>()

    var translateJob: Job? = null
    var recognizeJob: Job? = null

    fun dispatch(viewAction: LanguageSelectParams) {
        when (viewAction) {
            is LanguageSelectParams.SearchRequestParams -> {
                // The index is stored and the shared list emptied before the load task starts, so
                // the task fills a fresh list.
                selectedIndex = viewAction.index
                items.clear()
                translateJob = CoroutineLauncher.launch(
                    viewModelScope,
                    null,
                    0,
                    LanguageLoadTask(this, viewAction.flag, viewAction.keyword, viewAction.languages, null),
                    3
                )
            }
            is LanguageSelectParams.TextMessage -> {
                // The previous search is cancelled first, so only the latest text keeps a search
                // running.
                recognizeJob?.cancel(null)
                val text = viewAction.text
                // With empty text no search runs. The empty view is hidden, the default view is
                // shown and the current items are emitted again.
                if (TextUtils.isEmpty(text)) {
                    stateFlow.c(UiEvent.EmptyView(false))
                    stateFlow.c(UiEvent.DefaultView(true))
                    stateFlow.c(UiEvent.LanguageList(items))
                    return
                }
                recognizeJob = CoroutineLauncher.launch(
                    viewModelScope,
                    null,
                    0,
                    LanguageSearchTask(this, text, null),
                    3
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        translateJob?.cancel(null)
        recognizeJob?.cancel(null)
    }
}
