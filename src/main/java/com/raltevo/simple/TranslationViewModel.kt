/*
 * Drives a language search screen by routing two kinds of actions to a LanguageSelectViewModel it
 * owns. A search request records the source type, cancels the previous load, clears the shared
 * item list and launches a LanguageLoader in viewModelScope. A text message cancels the previous
 * search, then either republishes the full list when the text is empty or launches a keyword
 * search. Events reach observers through the loader's state flow, which is exposed as both
 * stateFlow and state.
 */
package com.raltevo.simple

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 多语言搜索页 ViewModel。
 */
class TranslationViewModel(app: Application) : AndroidViewModel(app) {

    // The built sheet's loader and keyword filter do the loading; its list and events are this
    // view model's items and state.
    private val loader = LanguageSelectViewModel()
    val stateFlow: MutableStateFlow<UiEvent> = loader.events
    val state = stateFlow

    /**
     * Starts at -1 and takes the sourceType of each search request.
     */
    var selectedIndex = -1
    val items get() = loader.languageList

    var translateJob: Job? = null
    var recognizeJob: Job? = null

    fun dispatch(viewAction: LanguageSelectParams) {
        when (viewAction) {
            is LanguageSelectParams.SearchRequestParams -> {
                // The source type is also stored on the loader, because later text searches read
                // it back from there.
                selectedIndex = viewAction.sourceType
                loader.defaultType = viewAction.sourceType
                translateJob?.cancel(null)
                items.clear()
                translateJob = CoroutineLauncher.launch(
                    viewModelScope,
                    null,
                    0,
                    {
                        LanguageLoader(loader, viewAction.isMultipleSelect, viewAction.selectedLanguageCode, viewAction.allSelectedLanguage).load()
                    },
                    3
                )
            }
            is LanguageSelectParams.TextMessage -> {
                recognizeJob?.cancel(null)
                val text = viewAction.text
                if (TextUtils.isEmpty(text)) {
                    // The three events are assigned in order; a StateFlow keeps only its latest
                    // value, so a slow collector may see only the last one.
                    stateFlow.value = UiEvent.ShowEmptyLayoutEvent(false)
                    stateFlow.value = UiEvent.UpdateHeaderViewEvent(true)
                    // Sends a copy, so later clearing or refilling of items does not change the
                    // list already emitted.
                    stateFlow.value = UiEvent.ShowSupportListEvent(ArrayList(items))
                    return
                }
                recognizeJob = CoroutineLauncher.launch(
                    viewModelScope,
                    null,
                    0,
                    {
                        // The keyword search reuses the loader's current default type with a fixed
                        // "-1" code, single selection and no selected languages.
                        loader.search(LanguageSelectParams.SearchRequestParams(loader.defaultType, "-1", false, emptyList(), text))
                    },
                    3
                )
            }
        }
    }

    /**
     * Both jobs are cancelled here explicitly, although viewModelScope also cancels its children
     * when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        translateJob?.cancel(null)
        recognizeJob?.cancel(null)
    }
}
