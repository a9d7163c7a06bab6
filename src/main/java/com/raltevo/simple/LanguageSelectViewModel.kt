/*
 * Holds the full language list for the selection sheet and answers searches from it. An empty
 * keyword cancels any running load, clears languageList and starts LanguageLoader in
 * viewModelScope. A non-empty keyword filters the list already held, with no reload. Observers
 * read results from events, a StateFlow that starts as ShowNetErrorEvent(false).
 */
package com.raltevo.simple

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.bean.Language
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The language sheet's list: loaded by LanguageLoader (cache or network), then narrowed by the
 * typed keyword. The shown list goes out as UiEvent.ShowSupportListEvent.
 */
class LanguageSelectViewModel : ViewModel() {
    val netAdapter = LanguageNetAdapter()
    val languageList = ArrayList<Language>()
    var defaultType = LanguageSelectedDialog.defaultFlag
    val events = MutableStateFlow<UiEvent>(UiEvent.ShowNetErrorEvent(false))
    private var loadJob: Job? = null

    fun search(params: LanguageSelectParams.SearchRequestParams) {
        defaultType = params.sourceType
        if (TextUtils.isEmpty(params.keyword)) {
            loadJob?.cancel()
            languageList.clear()
            loadJob = viewModelScope.launch {
                LanguageLoader(
                    this@LanguageSelectViewModel,
                    params.isMultipleSelect,
                    params.selectedLanguageCode,
                    params.allSelectedLanguage
                ).load()
            }
        } else {
            // Names match by substring, codes only exactly, both ignoring case: keyword "EN"
            // matches code "en" and every name containing "en".
            val keyword = params.keyword.lowercase(Locale.ROOT)
            events.value = UiEvent.ShowSupportListEvent(languageList.filter {
                it.name.lowercase(Locale.ROOT).contains(keyword) || it.language.lowercase(Locale.ROOT) == keyword
            })
        }
    }

    companion object {
        /**
         * The languages already chosen get the same selection flag as the shown list.
         */
        fun applySelection(viewModel: LanguageSelectViewModel, selectedCode: String, languages: List<Language>) {
            // Each language gets 1 when its code equals selectedCode and 0 otherwise;
            // TextUtils.equals also counts two nulls as equal.
            languages.forEach { it.selected = if (TextUtils.equals(selectedCode, it.language)) 1 else 0 }
        }
    }
}
