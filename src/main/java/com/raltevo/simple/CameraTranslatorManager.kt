/*
 * Holds the camera translation's current source and target language, and the recent-language
 * history for each side. Selections are saved as Language JSON in AppConfigPrefs. Each history
 * list is kept newest first and capped at KEY_MAX_COUNT, and the whole list is rewritten to prefs
 * after every change. The ByCode variants build a Language through LanguageFactory, and the
 * history variants first drop codes that isValidLanguageCode rejects. One shared instance is
 * reached through lazyInstance, instance or the holder object.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode

/**
 * 相机翻译管理类
 * 管理相机翻译功能的源语言和目标语言选择
 */
class CameraTranslatorManager {

    companion object {
        private const val KEY_CAMERA_SOURCE_LANGUAGE = "camera_source_language"
        private const val KEY_CAMERA_TARGET_LANGUAGE = "camera_target_language"
        private const val KEY_CAMERA_SOURCE_RECENT_HISTORY_LIST = "camera_source_recent_history_list"
        private const val KEY_CAMERA_TARGET_RECENT_HISTORY_LIST = "camera_target_recent_history_list"
        /**
         * Cap for each history list; with five entries, adding a sixth distinct language evicts
         * the oldest.
         */
        const val KEY_MAX_COUNT = 5

        /**
         * SYNCHRONIZED lazy creates exactly one instance even when first touched from several
         * threads; instance and the holder both read this same value.
         */
        @JvmField
        val lazyInstance: Lazy<CameraTranslatorManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CameraTranslatorManager() }

        val instance: CameraTranslatorManager
            get() = lazyInstance.value
    }

    /**
     * These four fields change only through the setters or direct assignment; the save and history
     * methods never update them.
     */
    @JvmField
    var sourceLanguageCode: String = ""
    @JvmField
    var sourceLanguageName: String = ""
    @JvmField
    var targetLanguageCode: String = ""
    @JvmField
    var targetLanguageName: String = ""

    // 保存语言选择（Language对象）
    fun saveSourceLanguage(language: Language) {
        // Each save overwrites the previous JSON under the same key, so only the latest source
        // choice is kept.
        val json = Gson().toJson(language)
        AppConfigPrefs.AppConfigPrefsHolder.getInstance().putString(KEY_CAMERA_SOURCE_LANGUAGE, json)
    }

    // 保存语言选择（语言代码和名称）
    fun saveSourceLanguageByCode(sourceLanguageCode: String, sourceLanguageName: String) {
        // Unlike addSourceHistoryByCode, the code is not checked with isValidLanguageCode before
        // saving.
        val language = LanguageFactory.createLanguage(sourceLanguageCode, sourceLanguageName)
        saveSourceLanguage(language)
    }

    // 保存语言选择（Language对象）
    fun saveTargetLanguage(language: Language) {
        val json = Gson().toJson(language)
        AppConfigPrefs.AppConfigPrefsHolder.getInstance().putString(KEY_CAMERA_TARGET_LANGUAGE, json)
    }

    // 保存语言选择（语言代码和名称）
    fun saveTargetLanguageByCode(targetLanguageCode: String, targetLanguageName: String) {
        val language = LanguageFactory.createLanguage(targetLanguageCode, targetLanguageName)
        saveTargetLanguage(language)
    }

    // 历史记录
    @JvmField
    val sourceHistory = ArrayList<Language>()
    @JvmField
    val targetHistory = ArrayList<Language>()

    private val pendingResults = mutableListOf<Any>()

    // OCR 结果缓存
    @JvmField
    val ocrResultCache = HashMap<String, OCRTranslateResult>()

    // 单例模式
    object CamealTranslatorManagerHolder {
        fun getInstance(): CameraTranslatorManager = CameraTranslatorManager.lazyInstance.value
    }

    fun addSourceHistory(language: Language) {
        // Membership uses Language.equals; an existing entry is moved to the front instead of
        // duplicated, and that path persists only through moveSourceHistoryToTop.
        if (sourceHistory.contains(language)) {
            language.toString()
            moveSourceHistoryToTop(language)
            return
        }

        // Example: [A,B,C,D,E] plus F becomes [F,A,B,C,D,E], size 6 exceeds 5, so E is removed,
        // leaving [F,A,B,C,D].
        sourceHistory.add(0, language) // 添加到列表开头
        if (sourceHistory.size > KEY_MAX_COUNT) {
            sourceHistory.removeLast() // 移除末尾元素
        }
        // The trimmed list is serialized whole, replacing the stored history.
        val json = Gson().toJson(sourceHistory)
        AppConfigPrefs.AppConfigPrefsHolder.getInstance()
            .putString(KEY_CAMERA_SOURCE_RECENT_HISTORY_LIST, json)
    }

    /**
     * Invalid codes are ignored silently, so the history is neither changed nor saved.
     */
    fun addSourceHistoryByCode(sourceLanguageCode: String, sourceLanguageName: String) {
        if (!LanguageFactory.isValidLanguageCode(sourceLanguageCode)) {
            return
        }
        val language = LanguageFactory.createLanguage(sourceLanguageCode, sourceLanguageName)
        addSourceHistory(language)
    }


    /**
     * Same front-insert, dedupe and cap rules as addSourceHistory, applied to the target list and
     * its own prefs key.
     */
    fun addTargetHistory(language: Language) {
        if (targetHistory.contains(language)) {
            language.toString()
            moveTargetHistoryToTop(language)
            return
        }
        targetHistory.add(0, language) // 添加到列表开头
        if (targetHistory.size > KEY_MAX_COUNT) {
            targetHistory.removeLast() // 移除末尾元素
        }
        val json = Gson().toJson(targetHistory)
        AppConfigPrefs.AppConfigPrefsHolder.getInstance()
            .putString(KEY_CAMERA_TARGET_RECENT_HISTORY_LIST, json)
    }


    fun addTargetHistoryByCode(targetLanguageCode: String, targetLanguageName: String) {
        if (!LanguageFactory.isValidLanguageCode(targetLanguageCode)) {
            return
        }
        val language = LanguageFactory.createLanguage(targetLanguageCode, targetLanguageName)
        addTargetHistory(language)
    }

    /**
     * Both choices are saved regardless of validity, but each side's history is updated only when
     * its code passes isValidLanguageCode; the in-memory code and name fields are left as they
     * were.
     */
    fun saveLanguagePair(sourceLanguageCode: String,
                         sourceLanguageName: String, targetLanguageCode: String,
                         targetLanguageName: String) {
        val sourceLanguage = LanguageFactory.createLanguage(sourceLanguageCode, sourceLanguageName)
        val targetLanguage = LanguageFactory.createLanguage(targetLanguageCode, targetLanguageName)
        saveSourceLanguage(sourceLanguage)
        saveTargetLanguage(targetLanguage)
        if (LanguageFactory.isValidLanguageCode(sourceLanguageCode)) {
            addSourceHistory(sourceLanguage)
        }
        if (LanguageFactory.isValidLanguageCode(targetLanguageCode)) {
            addTargetHistory(targetLanguage)
        }
    }

    fun setSourceLanguageCode(code: String) {
        this.sourceLanguageCode = code
    }

    /**
     * 设置源语言名称
     */
    fun setSourceLanguageName(name: String) {
        this.sourceLanguageName = name
    }

    /**
     * 设置目标语言代码
     */
    fun setTargetLanguageCode(code: String) {
        this.targetLanguageCode = code
    }

    /**
     * 设置目标语言名称
     */
    fun setTargetLanguageName(name: String) {
        this.targetLanguageName = name
    }


    /**
     * remove returns false when the language is absent, and then nothing is moved or saved; e.g.
     * moving C in [A,B,C] gives [C,A,B], which is then persisted.
     */
    fun moveSourceHistoryToTop(language: Language) {
        if (sourceHistory.remove(language)) {
            sourceHistory.add(0, language)
            val json = Gson().toJson(sourceHistory)
            AppConfigPrefs.AppConfigPrefsHolder.getInstance()
                .putString(KEY_CAMERA_SOURCE_RECENT_HISTORY_LIST, json)
        }
    }

    /**
     * The freshly built Language only matches a stored entry if Language.equals treats them as
     * equal.
     */
    fun moveSourceHistoryToTopByCode(sourceLanguageCode: String, sourceLanguageName: String) {
        if (!LanguageFactory.isValidLanguageCode(sourceLanguageCode)) {
            return
        }
        val language = LanguageFactory.createLanguage(sourceLanguageCode, sourceLanguageName)
        moveSourceHistoryToTop(language)
    }

    /**
     * Mirrors moveSourceHistoryToTop for the target list and key.
     */
    fun moveTargetHistoryToTop(language: Language) {
        if (targetHistory.remove(language)) {
            targetHistory.add(0, language)
            val json = Gson().toJson(targetHistory)
            AppConfigPrefs.AppConfigPrefsHolder.getInstance()
                .putString(KEY_CAMERA_TARGET_RECENT_HISTORY_LIST, json)
        }
    }

    fun moveTargetHistoryToTopByCode(targetLanguageCode: String, targetLanguageName: String) {
        if (!LanguageFactory.isValidLanguageCode(targetLanguageCode)) {
            return
        }
        val language = LanguageFactory.createLanguage(targetLanguageCode, targetLanguageName)
        moveTargetHistoryToTop(language)
    }
}
