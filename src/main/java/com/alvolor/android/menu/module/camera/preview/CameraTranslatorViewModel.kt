/*
 * Turns camera-screen UI actions into changes on the shared CameraTranslatorManager singleton and
 * publishes the results as CameraUiEvent values in one state flow. InitAction should come first:
 * it restores both history lists from stored JSON, then fills any empty language code from stored
 * preferences or from locale-based defaults. The swap, click and selection actions then read and
 * rewrite that same singleton's codes and names, persisting them through the manager's save and
 * history methods. The UI sees results only through events, and a state flow drops a new value
 * that equals the current one.
 */
package com.alvolor.android.menu.module.camera.preview

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.alvolor.android.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.manager.CameraTranslatorManagerSourceHistoryTypeToken
import com.alvolor.android.menu.manager.CameraTranslatorManagerTargetHistoryTypeToken
import com.raltevo.simple.AppContext
import com.raltevo.simple.CameraTranslatorManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.raltevo.simple.LanguageList
import com.raltevo.simple.LanguageFactory
import com.raltevo.simple.LocaleUtils
import com.raltevo.simple.AppConfigPrefs
import kotlinx.coroutines.flow.MutableStateFlow

class CameraTranslatorViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Single channel to the UI, starting with a language event that has two empty names.
     * ShowLanguagesEvent compares by value, so re-posting the same pair of names reaches no
     * collector, while dialog events compare by identity and always replace the value.
     */
    val events: MutableStateFlow<CameraUiEvent> =
        MutableStateFlow(CameraUiEvent.ShowLanguagesEvent("", ""))

    /**
     * Handles each action synchronously on the calling thread; every branch reads or writes the
     * process-wide manager, so its effects outlive this view model.
     */
    fun handleAction(viewAction: CameraViewAction) {
        when (viewAction) {
            is CameraViewAction.InitAction -> {
                // History is restored before any default language is chosen. The restore clears
                // and replaces each list, so running it after addTargetHistoryByCode or
                // addSourceHistoryByCode would wipe the default entry those calls add below.
                CameraTranslatorManager.instance.run {
                    // Stored history replaces the in-memory list only when it parses to a non-null
                    // list. An empty preference or a parse error leaves the list as it was.
                    val targetHistoryJson =
                        AppConfigPrefs.AppConfigPrefsHolder.getInstance().getString("camera_target_recent_history_list", "")
                    if (TextUtils.isEmpty(targetHistoryJson).not()) {
                        try {
                            val sourceLanguageList: List<Language>? =
                                Gson().fromJson<List<Language>>(targetHistoryJson, CameraTranslatorManagerTargetHistoryTypeToken().type)
                            if (null != sourceLanguageList) {
                                targetHistory.clear()
                                targetHistory.addAll(sourceLanguageList)
                            }
                        } catch (e: JsonParseException) {
                            e.message
                        }
                    }
                    val sourceHistoryJson = AppConfigPrefs.AppConfigPrefsHolder.getInstance()
                        .getString("camera_source_recent_history_list", "")
                    if (TextUtils.isEmpty(sourceHistoryJson).not()) {
                        try {
                            val sourceLanguageList: List<Language>? =
                                Gson().fromJson<List<Language>>(sourceHistoryJson, CameraTranslatorManagerSourceHistoryTypeToken().type)
                            if (null != sourceLanguageList) {
                                sourceHistory.clear()
                                sourceHistory.addAll(sourceLanguageList)
                            }
                        } catch (e: JsonParseException) {
                            e.message
                        }
                    }
                    //get target language
                    if (TextUtils.isEmpty(this.targetLanguageCode)) {
                        // Runs only while the manager holds no target code, so a code already set
                        // earlier in the process is kept and neither preferences nor defaults are
                        // read.
                        val targetJson = AppConfigPrefs.AppConfigPrefsHolder.getInstance()
                            .getString("camera_target_language", "")
                        var targetLanguage: Language? = null
                        if (TextUtils.isEmpty(targetJson).not()) {
                            targetLanguage =
                                Gson().fromJson(targetJson, Language::class.java)
                        }
                        // Only used for the Chinese check; the match loop below queries the locale
                        // again for each entry.
                        val systemLanguageCode = LocaleUtils.getLanguageName()
                        if (null == targetLanguage) {
                            val languages = LanguageList.languages
                            var isChineseLanguage = false
                            if (LanguageFactory.isChineseCode(systemLanguageCode)) {
                                isChineseLanguage = true
                            }
                            // Chinese system locales get zh-CHS whether or not the list has
                            // entries. Otherwise an empty list gives en, and a non-empty list is
                            // searched for the system language. Example: system fr with no entries
                            // gives en.
                            if (languages.isEmpty()) {
                                if (isChineseLanguage) {
                                    this.targetLanguageCode = "zh-CHS"
                                    this.setTargetLanguageName(AppContext.getString(R.string.ts_main_chinese))
                                } else {
                                    this.targetLanguageCode = "en"
                                    this.setTargetLanguageName(AppContext.getString(R.string.camera_lang_en))
                                }
                            } else {
                                //默认选中第一个下载的,并且要和系统语言匹配
                                if (isChineseLanguage) {
                                    this.targetLanguageCode = "zh-CHS"
                                    this.setTargetLanguageName(AppContext.getString(R.string.ts_main_chinese))
                                } else {
                                    //不是中文系列
                                    var systemLanguageMatched = false
                                    // Every entry is checked with no early exit, so if several
                                    // entries match the system language, the last one sets the
                                    // code and name. Example: system de and an entry whose
                                    // language is de selects that entry.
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
                                    // Reached when the list has entries but none equals the system
                                    // language; en is the final fallback.
                                    if (systemLanguageMatched.not()) {
                                        this.targetLanguageCode = "en"
                                        this.setTargetLanguageName(AppContext.getString(R.string.camera_lang_en))
                                    }
                                }
                            }
                            // Only the computed default is saved and added to history, so the next
                            // start reads the stored JSON instead of recomputing from the locale.
                            this.saveTargetLanguageByCode(
                                this.targetLanguageCode,
                                this.targetLanguageName
                            )
                            this.addTargetHistoryByCode(
                                this.targetLanguageCode,
                                this.targetLanguageName
                            )
                        } else {
                            // A stored language is used as it is, without saving it again or
                            // touching the history.
                            this.setTargetLanguageCode(targetLanguage.language)
                            this.setTargetLanguageName(targetLanguage.name)
                        }
                    }
                    //get source language name
                    if (TextUtils.isEmpty(this.sourceLanguageCode)) {
                        val sourceJson = AppConfigPrefs.AppConfigPrefsHolder.getInstance()
                            .getString("camera_source_language", "")
                        var sourceLanguage: Language? = null
                        if (TextUtils.isEmpty(sourceJson).not()) {
                            sourceLanguage =
                                Gson().fromJson(sourceJson, Language::class.java)
                        }
                        // With no stored source language, a Chinese system locale gets en as
                        // source, which pairs with the zh-CHS target default. Any other locale
                        // gets code -1 with the auto name.
                        if (null == sourceLanguage) {
                            val systemLanguageCode = LocaleUtils.getLanguageName()
                            val chineseCode =
                                LanguageFactory.isChineseCode(systemLanguageCode)
                            if (chineseCode) {
                                this.sourceLanguageCode = "en"
                                this.setSourceLanguageName(AppContext.getString(R.string.camera_lang_en))
                            } else {
                                this.sourceLanguageCode = "-1"
                                this.setSourceLanguageName(AppContext.getString(R.string.camera_lang_auto))
                            }
                            this.saveSourceLanguageByCode(
                                this.sourceLanguageCode,
                                this.sourceLanguageName
                            )
                            this.addSourceHistoryByCode(
                                this.sourceLanguageCode,
                                this.sourceLanguageName
                            )
                        } else {
                            // As on the target side, a stored source is applied without re-saving
                            // or adding to history.
                            this.sourceLanguageCode = sourceLanguage.language
                            this.setSourceLanguageName(sourceLanguage.name)
                        }
                    }
                    // Published once, after both codes are settled. If the names match the current
                    // event value, collectors see nothing new.
                    events.value =
                        CameraUiEvent.ShowLanguagesEvent(this.targetLanguageName, this.sourceLanguageName)
                }
            }
            is CameraViewAction.SwapLanguagesAction -> {
                // Swapping happens only when the manager reports both codes valid; if either check
                // fails, nothing changes and no event is sent.
                var bothValid = false
                if (LanguageFactory.isValidLanguageCode(CameraTranslatorManager.instance.sourceLanguageCode)
                ) {
                    if (LanguageFactory.isValidLanguageCode(CameraTranslatorManager.instance.targetLanguageCode)
                    ) {
                        bothValid = true
                    }
                }
                if (bothValid) {
                    // The target code and name are held in locals before being overwritten, so the
                    // source side receives the old target values.
                    val targetCode = CameraTranslatorManager.instance.targetLanguageCode
                    CameraTranslatorManager.instance
                        .setTargetLanguageCode(CameraTranslatorManager.instance.sourceLanguageCode)
                    CameraTranslatorManager.instance.sourceLanguageCode = (targetCode)
                    val targetName = CameraTranslatorManager.instance.targetLanguageName
                    CameraTranslatorManager.instance
                        .setTargetLanguageName(CameraTranslatorManager.instance.sourceLanguageName)
                    CameraTranslatorManager.instance.setSourceLanguageName(targetName)
                    // The event goes out before saveLanguagePair, so the UI shows the swapped
                    // names even while saving is still running.
                    events.value = (CameraUiEvent.ShowLanguagesEvent(
                        CameraTranslatorManager.instance
                            .targetLanguageName, CameraTranslatorManager.instance.sourceLanguageName
                    ))
                    // Saves the already-swapped pair; neither history list is changed by a swap.
                    CameraTranslatorManager.instance.saveLanguagePair(
                        CameraTranslatorManager.instance.sourceLanguageCode,
                        CameraTranslatorManager.instance.sourceLanguageName,
                        CameraTranslatorManager.instance.targetLanguageCode,
                        CameraTranslatorManager.instance.targetLanguageName
                    )
                }
            }
            is CameraViewAction.SourceLanguageClickAction -> {
                val selectedLanguageCode =
                    CameraTranslatorManager.instance.sourceLanguageCode
                // Each click builds a new event whose equals is identity, so the state flow always
                // emits it, even when the code matches the previous dialog event.
                events.value =
                    (CameraUiEvent.ShowSourceLanguageDialogEvent(selectedLanguageCode))
            }
            is CameraViewAction.TargetLanguageClickAction -> {
                val selectedLanguageCode =
                    CameraTranslatorManager.instance.targetLanguageCode
                events.value =
                    (CameraUiEvent.ShowTargetLanguageDialogEvent(selectedLanguageCode))
            }
            is CameraViewAction.SourceLanguageSelectedAction -> {
                val isRecentList = viewAction.isRecentList
                val language = viewAction.language
                // Applying the chosen source can also change the target, so both sides are settled
                // before the event and the saves.
                CameraTranslatorManager.instance.run {
                    this.sourceLanguageCode = language.language
                    this.setSourceLanguageName(language.name)
                    //源语言不是中文时，目标语言设置为中文
                    if (TextUtils.equals(this.sourceLanguageCode, "zh-CHS").not()) {
                        // The name comes from ts_yd_zh_chs, not the ts_main_chinese resource used
                        // for the same code in InitAction. Example: choosing en as source sets
                        // target zh-CHS and adds it to target history.
                        this.targetLanguageCode = "zh-CHS"
                        this.setTargetLanguageName(AppContext.getString(R.string.ts_yd_zh_chs))
                        this.addTargetHistoryByCode(this.targetLanguageCode, this.targetLanguageName)
                        this.saveTargetLanguageByCode(this.targetLanguageCode, this.targetLanguageName)
                    }
                    // Carries both names, so a forced change of the target appears in the same
                    // event.
                    events.value =
                        (CameraUiEvent.ShowLanguagesEvent(this.targetLanguageName, this.sourceLanguageName))
                    this.saveSourceLanguageByCode(this.sourceLanguageCode, this.sourceLanguageName)
                    // A pick from the recent list only moves that entry to the top. A pick from
                    // the full list is added to history, unless it is the detect-language entry,
                    // which is still saved as source but kept out of history.
                    if (isRecentList) {
                        this.moveSourceHistoryToTopByCode(
                            this.sourceLanguageCode,
                            this.sourceLanguageName
                        )
                    } else {
                        if (LanguageFactory.isDetectLanguage(language.language).not()) {
                            this.addSourceHistoryByCode(
                                this.sourceLanguageCode,
                                this.sourceLanguageName
                            )
                        }
                    }
                }
            }
            is CameraViewAction.TargetLanguageSelectedAction -> {
                val isRecentList = viewAction.isRecentList
                val language = viewAction.language
                // Choosing a target never changes the source, unlike the source branch.
                CameraTranslatorManager.instance.run {
                    this.setTargetLanguageCode(language.language)
                    this.setTargetLanguageName(language.name)
                    events.value =
                        (CameraUiEvent.ShowLanguagesEvent(this.targetLanguageName, this.sourceLanguageName))
                    this.saveTargetLanguageByCode(this.targetLanguageCode, this.targetLanguageName)
                    // Picks from the full list are added to target history; picks from the recent
                    // list are moved to its top.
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
