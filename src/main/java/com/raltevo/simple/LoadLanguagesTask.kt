/*
 * Prepares the translation screen's languages. On first run it inserts one sample Chinese-English
 * history entry. A cached JSON list then replaces the factory's language items; if the items are
 * non-empty the view model is initialized from them, otherwise they are requested through the
 * action queue with LanguageLoadCallback, which initializes and saves on success and sets default
 * codes on error.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.google.gson.Gson
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.manager.LanguageManagerAllLanguagesTypeToken
import com.alvolor.android.menu.module.text.TextEvent
import com.alvolor.android.menu.module.text.TextTranslationViewModel
import com.google.gson.JsonParseException

class LoadLanguagesTask(
    private val viewModel: TextTranslationViewModel,
    private val fromLanguage: Language?,
    private val toLanguage: Language?,
    private val systemLanguageCode: String,
    private val fromLanguages: List<Language>,
    private val toLanguages: List<Language>
) {
    suspend fun run() {
        // The flag limits the sample insert to one run; it is set only after the insert returns.
        if (!TranslatorLanguageSp.instance
                .getBoolean("had_add_default_history", false)
        ) {
            AppDataHolder.historyDao.value.insert(
                TextTransHistoryBean(
                    "zh",
                    "en",
                    AppContext.getString(R.string.sample_chinese),
                    AppContext.getString(R.string.sample_english)
                )
            )
            TranslatorLanguageSp.instance
                .putBoolean("had_add_default_history", true)
        }
        // The clear and addAll below change this factory instance's item list in place.
        val languages = LanguageFactory.LanguageUtilsHolder.getInstance().items
        var s = AllLanguageSp.instance.getString("all_language_list", "")
        // With no cached string, parsing is skipped and the factory's current items stay as they
        // are.
        if (!TextUtils.isEmpty(s)) {
            try {
                val list: List<Language>? = Gson().fromJson(
                    s,
                    LanguageManagerAllLanguagesTypeToken().type
                )
                // A null parse result leaves the items untouched; a non-null result, even an empty
                // one, replaces them completely.
                if (list != null) {
                    languages.clear()
                    languages.addAll(list)
                }
            } catch (e: JsonParseException) {
                e.message
            }
        }
        // If the cache filled the list, or it already held items, no load through the action queue
        // happens.
        if (languages.isNotEmpty()) {
            TextTranslationViewModel.initLanguages(viewModel, languages, fromLanguage, toLanguage)
        } else {
            viewModel.actionQueue.loadLanguages(
                systemLanguageCode, LanguageLoadCallback(
                    viewModel,
                    fromLanguage,
                    toLanguage,
                    fromLanguages, toLanguages
                )
            )
        }
    }

    /**
     * f and t are passed unchanged to saveLanguages in both the success path and the error path.
     */
    class LanguageLoadCallback(
        private val viewModel: TextTranslationViewModel,
        private val fromLanguage: Language?,
        private val toLanguage: Language?,
        private val f: List<Language>,
        private val t: List<Language>
    ) : LanguageNetAdapter.LanguageCallback {
        override fun onSuccess(languageList: List<Language>) {
            TextTranslationViewModel.initLanguages(
                viewModel,
                languageList,
                fromLanguage,
                toLanguage
            )
            viewModel.targetLanguageCode
            viewModel.sourceLanguageCode
            TextTranslationViewModel.saveLanguages(viewModel, fromLanguage, toLanguage, f, t)
        }

        override fun onNoResponse() {}

        override fun onError() {
            val systemLanguageCode = LocaleUtils.getLanguageName()
            val languageFactory = LanguageFactory.LanguageUtilsHolder.getInstance()
            // Example: a Chinese system code gives the defaults "zh" for source and "en" for
            // target, while a code like "fr" uses "fr" as the source default and "zh" as the
            // target default.
            val isChinese = LanguageFactory.isChineseCode(systemLanguageCode)
            val uiState = viewModel.uiState
            if (isChinese) {
                // Each field uses its default only when the matching Language is null; the source
                // fields read toLanguage and the target fields read fromLanguage.
                viewModel.sourceLanguageCode = toLanguage?.language ?: "zh"
                viewModel.sourceLanguageName = toLanguage?.name
                    ?: AppContext.getString(R.string.chinese)
                viewModel.targetLanguageCode = fromLanguage?.language ?: "en"
                viewModel.targetLanguageName = (fromLanguage?.name
                    ?: AppContext.getString(R.string.english))
                // The event takes the target name first, then the source name.
                uiState.value = TextEvent.ShowLanguageEvent(viewModel.targetLanguageName, viewModel.sourceLanguageName)
            } else {
                viewModel.sourceLanguageCode = toLanguage?.language ?: systemLanguageCode
                // Falls back to the current locale's display name when toLanguage is null.
                viewModel.sourceLanguageName =
                    toLanguage?.name ?: LocaleUtils.getCurrentLocale().displayName
                viewModel.targetLanguageCode = fromLanguage?.language ?: "zh"
                viewModel.targetLanguageName = (fromLanguage?.name
                    ?: AppContext.getString(R.string.chinese))
                uiState.value = TextEvent.ShowLanguageEvent(viewModel.targetLanguageName, viewModel.sourceLanguageName)
            }
            TextTranslationViewModel.saveLanguages(viewModel, fromLanguage, toLanguage, f, t)
        }
    }
}
