/*
 * Process-wide store for translation languages, backed by TranslatorLanguageSp preferences and
 * reached through the lazily built instance. It counts free translations against a limit of three,
 * loading the count from preferences on the first check. It keeps source and target recent lists
 * of up to five languages, newest first, and rewrites each list as Gson JSON after every change.
 * It also saves the chosen source and target languages as JSON.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.google.gson.Gson

class LanguageRepository {

    object LanguageRepositoryHolder {
        fun getInstance(): LanguageRepository {
            return instanceLazy.value
        }
    }

    /**
     * A value of -1 means the count is not yet loaded. hasFreeQuota or incrementFreeUsedCount
     * replaces it.
     */
    var freeUsedCount: Int = -1

    fun hasFreeQuota(): Boolean {
        if (freeUsedCount == -1) {
            freeUsedCount = TranslatorLanguageSp.instance
                .getPreferences()
                .getInt("free_used_count", 0)
        }
        return freeUsedCount < FREE_TRANSLATION_LIMIT
    }

    /**
     * Call this after hasFreeQuota has loaded the count. For example, two used gives 3 - 2 = 1,
     * and five used is clamped to 0.
     */
    fun getRemainingFreeCount(): Int = (FREE_TRANSLATION_LIMIT - freeUsedCount).coerceAtLeast(0)

    fun incrementFreeUsedCount() {
        if (freeUsedCount == -1) {
            freeUsedCount = 0
        }
        // Each use is written back at once; apply() saves asynchronously.
        freeUsedCount++
        TranslatorLanguageSp.instance
            .getPreferences()
            .edit()
            .putInt("free_used_count", freeUsedCount)
            .apply()
    }

    // ========== 源语言与目标语言最近历史记录 ==========
    val sourceRecent = arrayListOf<Language>()
    val targetRecent = arrayListOf<Language>()

    fun addSourceRecent(language: Language) {
        // A language already listed is moved to the front instead of being added twice. This
        // relies on Language equality.
        if (sourceRecent.contains(language)) {
            moveSourceRecentToTop(language)
            return
        }

        sourceRecent.add(0, language)

        // Each insertion grows the list by at most one, so dropping the last entry keeps it at
        // five. Adding a sixth language removes the oldest.
        if (sourceRecent.size > MAX_RECENT_COUNT) {
            sourceRecent.removeAt(sourceRecent.size - 1)
        }

        TranslatorLanguageSp.instance.putString(
            "text_source_recent_history_list",
            Gson().toJson(sourceRecent)
        )
    }

    fun addSourceLanguage(sourceLanguageCode: String, sourceLanguageName: String) {
        // Codes that LanguageFactory rejects are silently ignored.
        if (!LanguageFactory.isValidLanguageCode(sourceLanguageCode)) {
            return
        }
        val language = LanguageFactory
            .createLanguage(sourceLanguageCode, sourceLanguageName)
        addSourceRecent(language)
    }

    /**
     * Mirrors addSourceRecent for the target list, which is stored under its own key.
     */
    fun addTargetRecent(language: Language) {
        if (targetRecent.contains(language)) {
            moveTargetRecentToTop(language)
            return
        }

        targetRecent.add(0, language)

        if (targetRecent.size > MAX_RECENT_COUNT) {
            targetRecent.removeAt(targetRecent.size - 1)
        }

        TranslatorLanguageSp.instance.putString(
            "TEXT_TARGET_RECENT_HISTORY_LIST",
            Gson().toJson(targetRecent)
        )
    }

    fun addTargetLanguage(targetLanguageCode: String, targetLanguageName: String) {
        if (!LanguageFactory.isValidLanguageCode(targetLanguageCode)) {
            return
        }
        val language = LanguageFactory
            .createLanguage(targetLanguageCode, targetLanguageName)
        addTargetRecent(language)
    }

    fun moveSourceRecentToTop(language: Language) {
        // If the language is absent, nothing is moved and nothing is written.
        if (sourceRecent.remove(language)) {
            sourceRecent.add(0, language)
            TranslatorLanguageSp.instance.putString(
                "text_source_recent_history_list",
                Gson().toJson(sourceRecent)
            )
        }
    }

    fun moveTargetRecentToTop(language: Language) {
        if (targetRecent.remove(language)) {
            targetRecent.add(0, language)
            TranslatorLanguageSp.instance.putString(
                "TEXT_TARGET_RECENT_HISTORY_LIST",
                Gson().toJson(targetRecent)
            )
        }
    }

    companion object {
        private const val FREE_TRANSLATION_LIMIT = 3
        private const val MAX_RECENT_COUNT = 5
        /**
         * Synchronized lazy initialization builds one instance even when it is first reached from
         * several threads. Both instance and LanguageRepositoryHolder return that instance.
         */
        val instanceLazy: Lazy<LanguageRepository> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LanguageRepository() }

        val instance: LanguageRepository get() = instanceLazy.value

    }


    fun saveSourceLanguage(language: Language) {
        TranslatorLanguageSp.instance.putString(
            "text_source_language",
            Gson().toJson(language)
        )
    }

    fun saveTargetLanguage(language: Language) {
        TranslatorLanguageSp.instance.putString(
            "text_target_language",
            Gson().toJson(language)
        )
    }

}
