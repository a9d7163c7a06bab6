/*
 * Fills the view model's language list from the cached LanguageUtilsHolder items, or from the
 * network when the cache is empty. It then marks the selected entry, emits a ShowSupportListEvent
 * and calls applySelection. Both paths append to languageList without clearing it and may put the
 * auto-detect entry first. On the network path this work happens in the callback, and only that
 * path emits ShowNetErrorEvent.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.alvolor.android.menu.bean.Language
import java.util.Locale

class LanguageLoader(
    private val viewModel: LanguageSelectViewModel,
    private val autoDetect: Boolean,
    private val selectedCode: String,
    private val languages: List<Language>
) {
    suspend fun load() {
        val allLanguages = LanguageFactory.LanguageUtilsHolder.getInstance().items
        if (allLanguages.isEmpty()) {
            val systemLanguageCode = LocaleUtils.getLanguageName()
            // Locale.ROOT keeps the lowercasing independent of the device locale, so "EN" always
            // becomes "en".
            val langCode = systemLanguageCode.lowercase(Locale.ROOT)
            viewModel.netAdapter.loadLanguages(langCode, object : LanguageNetAdapter.LanguageCallback {
                override fun onSuccess(list: List<Language>) {
                    viewModel.languageList.addAll(list)
                    // The auto-detect entry with code "-1" is put first only when defaultType is
                    // LanguageSelectedDialog.defaultFlag and autoDetect is set.
                    val isAutoDetect = viewModel.defaultType == LanguageSelectedDialog.defaultFlag && autoDetect
                    if (isAutoDetect) {
                        val languageHolder = LanguageFactory.LanguageUtilsHolder.getInstance()
                        val autoLookupText = AppContext.getString(R.string.auto_lookup)
                        viewModel.languageList.add(0, LanguageFactory.createLanguage("-1", autoLookupText))
                    }
                    viewModel.events.value = UiEvent.ShowNetErrorEvent(false)
                    // Entries whose language equals selectedCode get selected = 1 and all others
                    // get 0. With selectedCode "-1", the auto-detect entry is the one marked.
                    for (item in viewModel.languageList) {
                        val isSelected = TextUtils.equals(selectedCode, item.language)
                        item.selected = if (isSelected) 1 else 0
                    }
                    // A copy is sent so that later edits to languageList do not change the list
                    // the event carries.
                    viewModel.events.value = UiEvent.ShowSupportListEvent(ArrayList(viewModel.languageList))
                    LanguageSelectViewModel.applySelection(viewModel, selectedCode, languages)
                }

                // On error the list is left as it is; only the toast and the error flag change.
                override fun onError() {
                    NonEmptyToastUtil.show(R.string.network_connect_error2)
                    viewModel.events.value = UiEvent.ShowNetErrorEvent(true)
                }

                // No response leaves the list and the events untouched.
                override fun onNoResponse() {
                }
            })
        } else {
            val cachedLanguages = LanguageFactory.LanguageUtilsHolder.getInstance().items
            viewModel.languageList.addAll(cachedLanguages)
            val isAutoDetectSame = viewModel.defaultType == LanguageSelectedDialog.defaultFlag && autoDetect
            if (isAutoDetectSame) {
                val languageHolder = LanguageFactory.LanguageUtilsHolder.getInstance()
                val autoLookupTexts = AppContext.getString(R.string.auto_lookup)
                viewModel.languageList.add(0, LanguageFactory.createLanguage("-1", autoLookupTexts))
            }
            for (item in viewModel.languageList) {
                val isSelected = TextUtils.equals(selectedCode, item.language)
                item.selected = if (isSelected) 1 else 0
            }
            viewModel.events.value = UiEvent.ShowSupportListEvent(ArrayList(viewModel.languageList))
            LanguageSelectViewModel.applySelection(viewModel, selectedCode, languages)
        }
    }
}
