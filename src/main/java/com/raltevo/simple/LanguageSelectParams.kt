package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

sealed class LanguageSelectParams {
    /**
     * One search of the language sheet: which side (sourceType 1900 is the source), the code shown
     * as selected, whether the auto-detect entry is offered, the languages already chosen, and the
     * typed keyword (empty for the whole list).
     */
    data class SearchRequestParams(
        val sourceType: Int,
        val selectedLanguageCode: String,
        val isMultipleSelect: Boolean,
        val allSelectedLanguage: List<Language>,
        val keyword: String = ""
    ) : LanguageSelectParams()

    /** The typed search text of LanguageSelectDialog. */
    data class TextMessage(val text: String) : LanguageSelectParams()
}
