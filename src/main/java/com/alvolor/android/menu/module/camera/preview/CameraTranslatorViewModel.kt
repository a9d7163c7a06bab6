package com.alvolor.android.menu.module.camera.preview

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.alvolor.android.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.manager.SourceRecentHistoryListToken
import com.alvolor.android.menu.manager.TargetRecentHistoryListToken
import com.raltevo.simple.AppContextHolder2
import com.raltevo.simple.CameraTranslatorManager
import com.raltevo.simple.GeneralUtils
import com.raltevo.simple.LanguageList
import com.raltevo.simple.LanguageUtils2
import com.raltevo.simple.LocaleUtils
import com.raltevo.simple.PreferenceHelper
import com.raltevo.simple.StateFlowFactory
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException

/**
 * Turns CameraViewAction inputs into CameraUiEvent values. Language state is read from and written
 * to the CameraTranslatorManager instance, not held here.
 */
class CameraTranslatorViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Starts with an empty pair, so collectors see blank labels until InitAction runs. As a
     * StateFlow it keeps only the latest event and skips one equal to the current value.
     */
    val events: MutableStateFlow<CameraUiEvent> =
        StateFlowFactory.create(CameraUiEvent.ShowLanguagesEvent("", ""))

    fun handleAction(viewAction: CameraViewAction) {
        when (viewAction) {
            is CameraViewAction.InitAction -> {
                CameraTranslatorManager.getInstance().run {
                    // Stored history replaces the in-memory list only when it parses to a non-null
                    // list. An empty preference or a JSONException leaves the list as it was.
                    val targetHistoryJson =
                        PreferenceHelper.getInstance().getString("camera_target_recent_history_list", "")
                    if (TextUtils.isEmpty(targetHistoryJson).not()) {
                        try {
                            val sourceLanguageList: List<Language>? =
                                GeneralUtils.fromJsonToken(
                                    targetHistoryJson,
                                    TargetRecentHistoryListToken()
                                )
                            if (null != sourceLanguageList) {
                                targetHistory.clear()
                                targetHistory.addAll(sourceLanguageList)
                            }
                        } catch (e: JSONException) {
                            (e as JSONException).message
                        }
                    }
                    // Source history is restored the same way as target history, with the same
                    // empty and parse-failure rules.
                    val sourceHistoryJson = PreferenceHelper.getInstance()
                        .getString("camera_source_recent_history_list", "")
                    if (TextUtils.isEmpty(sourceHistoryJson).not()) {
                        try {
                            val sourceLanguageList: List<Language>? =
                                GeneralUtils.fromJsonToken(
                                    sourceHistoryJson,
                                    SourceRecentHistoryListToken()
                                )
                            if (null != sourceLanguageList) {
                                sourceHistory.clear()
                                sourceHistory.addAll(sourceLanguageList)
                            }
                        } catch (e: JSONException) {
                            (e as JSONException).message
                        }
                    }
                    //get target language
                    if (TextUtils.isEmpty(this.targetLanguageCode)) {
                        // Runs only when no target code is set yet, so a repeated InitAction keeps
                        // the current choice. A saved Language wins over any computed default.
                        val targetJson = PreferenceHelper.getInstance()
                            .getString("camera_target_language", "")
                        var targetLanguage: Language? = null
                        if (TextUtils.isEmpty(targetJson).not()) {
                            targetLanguage =
                                GeneralUtils.fromJsonClass(targetJson, Language::class.java)
                        }
                        val systemLanguageCode = LocaleUtils.getLanguageName()
                        // With nothing saved, a Chinese system language always gives zh-CHS.
                        // Otherwise the system language is used if the list has it, else en.
                        if (null == targetLanguage) {
                            val languages = LanguageList.getLanguages()
                            var isChineseLanguage = false
                            if (LanguageUtils2.getInstance().isChineseCode(systemLanguageCode)) {
                                isChineseLanguage = true
                            }
                            if (languages.isEmpty()) {
                                if (isChineseLanguage) {
                                    this.targetLanguageCode = "zh-CHS"
                                    this.setTargetLanguageName(AppContextHolder2.getString(R.string.ts_main_chinese))
                                } else {
                                    this.targetLanguageCode = "en"
                                    this.setTargetLanguageName(AppContextHolder2.getString(2131755762))
                                }
                            } else {
                                //默认选中第一个下载的,并且要和系统语言匹配
                                if (isChineseLanguage) {
                                    this.targetLanguageCode = "zh-CHS"
                                    this.setTargetLanguageName(AppContextHolder2.getString(R.string.ts_main_chinese))
                                } else {
                                    //不是中文系列
                                    var systemLanguageMatched = false
                                    // There is no break, so if several entries match, the last one
                                    // wins.
                                    for (language in languages) {
                                        //匹配出来有系统语言，就选系统语言
                                        if (TextUtils.equals(
                                                LocaleUtils.getLanguageName(),
                                                language.language
                                            )
                                        ) {
                                            this.setTargetLanguageCode(language.language)
                                            this.setTargetLanguageName(language.name)
                                            systemLanguageMatched = true
                                        }
                                    }
                                    if (systemLanguageMatched.not()) {
                                        this.targetLanguageCode = "en"
                                        this.setTargetLanguageName(AppContextHolder2.getString(2131755762))
                                    }
                                }
                            }
                            // A computed default is persisted and added to target history, so the
                            // next InitAction reads it back instead of recomputing it.
                            this.saveTargetLanguageByCode(
                                this.targetLanguageCode,
                                this.targetLanguageName
                            )
                            this.addTargetHistoryByCode(
                                this.targetLanguageCode,
                                this.targetLanguageName
                            )
                        } else {
                            this.setTargetLanguageCode(targetLanguage.language)
                            this.setTargetLanguageName(targetLanguage.name)
                        }
                    }
                    //get source language name
                    if (TextUtils.isEmpty(this.sourceLanguageName)) {
                        // From here on, sourceLanguageName holds the language code and
                        // sourceLanguageCode holds the display name. Saves, history and events
                        // pass them in that role.
                        val sourceJson = PreferenceHelper.getInstance()
                            .getString("camera_source_language", "")
                        var sourceLanguage: Language? = null
                        if (TextUtils.isEmpty(sourceJson).not()) {
                            sourceLanguage =
                                GeneralUtils.fromJsonClass(sourceJson, Language::class.java)
                        }
                        if (null == sourceLanguage) {
                            val systemLanguageCode = LocaleUtils.getLanguageName()
                            val chineseCode =
                                LanguageUtils2.getInstance().isChineseCode(systemLanguageCode)
                            // The default source is en for a Chinese system language, otherwise
                            // the code "-1". Either default is persisted and added to history like
                            // the target default.
                            if (chineseCode) {
                                this.sourceLanguageName = "en"
                                this.setSourceLanguageCode(AppContextHolder2.getString(2131755762))
                            } else {
                                this.sourceLanguageName = "-1"
                                this.setSourceLanguageCode(AppContextHolder2.getString(2131755767))
                            }
                            this.saveSourceLanguageByCode(
                                this.sourceLanguageName,
                                this.sourceLanguageCode
                            )
                            this.addSourceHistoryByCode(
                                this.sourceLanguageName,
                                this.sourceLanguageCode
                            )
                        } else {
                            this.sourceLanguageName = sourceLanguage.language
                            this.setSourceLanguageCode(sourceLanguage.name)
                        }
                    }
                    // ShowLanguagesEvent takes the target display name first, then the source
                    // display name.
                    events.value =
                        CameraUiEvent.ShowLanguagesEvent(this.targetLanguageName, this.sourceLanguageCode)
                }
            }
            is CameraViewAction.SwapLanguagesAction -> {
                // Swap only when both current codes pass isValidLanguageCode. Otherwise nothing
                // changes and no event is sent.
                var condition1 = false
                if (LanguageUtils2.getInstance()
                        .isValidLanguageCode(CameraTranslatorManager.getInstance().sourceLanguageName)
                ) {
                    if (LanguageUtils2.getInstance()
                            .isValidLanguageCode(CameraTranslatorManager.getInstance().targetLanguageCode)
                    ) {
                        condition1 = true
                    }
                }
                if (condition1) {
                    // The old target code and name are held before being overwritten. Example:
                    // source en with target zh-CHS becomes source zh-CHS with target en.
                    val targetCode = CameraTranslatorManager.getInstance().targetLanguageCode
                    CameraTranslatorManager.getInstance()
                        .setTargetLanguageCode(CameraTranslatorManager.getInstance().sourceLanguageName)
                    CameraTranslatorManager.getInstance().sourceLanguageName = (targetCode)
                    val targetName = CameraTranslatorManager.getInstance().targetLanguageName
                    CameraTranslatorManager.getInstance()
                        .setTargetLanguageName(CameraTranslatorManager.getInstance().sourceLanguageCode)
                    CameraTranslatorManager.getInstance().setSourceLanguageCode(targetName)
                    events.value = (CameraUiEvent.ShowLanguagesEvent(
                        CameraTranslatorManager.getInstance()
                            .targetLanguageName, CameraTranslatorManager.getInstance().sourceLanguageCode
                    ))
                    // The pair is saved after the event, in the order source code, source name,
                    // target code, target name.
                    CameraTranslatorManager.getInstance().saveLanguagePair(
                        CameraTranslatorManager.getInstance().sourceLanguageName,
                        CameraTranslatorManager.getInstance().sourceLanguageCode,
                        CameraTranslatorManager.getInstance().targetLanguageCode,
                        CameraTranslatorManager.getInstance().targetLanguageName
                    )
                }
            }
            is CameraViewAction.SourceLanguageClickAction -> {
                // The current source code goes into the event, so the dialog receives the present
                // selection.
                val selectedLanguageCode =
                    CameraTranslatorManager.getInstance().sourceLanguageName
                events.value =
                    (CameraUiEvent.ShowSourceLanguageDialogEvent(selectedLanguageCode))
            }
            is CameraViewAction.TargetLanguageClickAction -> {
                // The current target code goes into the event, so the dialog receives the present
                // selection.
                val selectedLanguageCode =
                    CameraTranslatorManager.getInstance().targetLanguageCode
                events.value =
                    (CameraUiEvent.ShowTargetLanguageDialogEvent(selectedLanguageCode))
            }
            is CameraViewAction.SourceLanguageSelectedAction -> {
                val isRecentList = viewAction.isRecentList
                val language = viewAction.language
                CameraTranslatorManager.getInstance().run {
                    this.sourceLanguageName = language.language
                    this.setSourceLanguageCode(language.name)
                    //源语言不是中文时，目标语言设置为中文
                    if (TextUtils.equals(this.sourceLanguageName, "zh-CHS").not()) {
                        // A zh-CHS source leaves the target untouched.
                        this.targetLanguageCode = "zh-CHS"
                        this.setTargetLanguageName(AppContextHolder2.getString(R.string.ts_yd_zh_chs))
                        // Every non-zh-CHS source pick adds zh-CHS to target history again.
                        this.addTargetHistoryByCode(this.targetLanguageCode, this.targetLanguageName)
                    }
                    // The event is sent before the source is saved and before history is updated.
                    events.value =
                        (CameraUiEvent.ShowLanguagesEvent(this.targetLanguageName, this.sourceLanguageCode))
                    this.saveSourceLanguageByCode(this.sourceLanguageName, this.sourceLanguageCode)
                    // A pick from the recent list only moves that entry to the top. A pick from
                    // the full list is added to history unless isDetectLanguage is true for it.
                    if (isRecentList) {
                        this.moveSourceHistoryToTopByCode(
                            this.sourceLanguageName,
                            this.sourceLanguageCode
                        )
                    } else {
                        if (LanguageUtils2.getInstance().isDetectLanguage(language.language).not()) {
                            this.addSourceHistoryByCode(
                                this.sourceLanguageName,
                                this.sourceLanguageCode
                            )
                        }
                    }
                }
            }
            is CameraViewAction.TargetLanguageSelectedAction -> {
                val isRecentList = viewAction.isRecentList
                val language = viewAction.language
                CameraTranslatorManager.getInstance().run {
                    // A target pick never changes the source.
                    this.setTargetLanguageCode(language.language)
                    this.setTargetLanguageName(language.name)
                    events.value =
                        (CameraUiEvent.ShowLanguagesEvent(this.targetLanguageName, this.sourceLanguageCode))
                    this.saveTargetLanguageByCode(this.targetLanguageCode, this.targetLanguageName)
                    // A pick from the full list is added to target history, while a pick from the
                    // recent list is only moved to the top.
                    if (isRecentList.not()) {
                        this.addTargetHistoryByCode(this.targetLanguageCode, this.targetLanguageName)
                    } else {
                        this.moveTargetHistoryToTopByCode(
                            this.targetLanguageCode,
                            this.targetLanguageName
                        )
                    }
                }
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
    }
}
