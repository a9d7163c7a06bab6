/*
 * Drives the text-translation screen: the view passes TextTranslationAction values to
 * handleViewAction, which updates the language pair, the clear/undo toggle, the focus flag and a
 * one-entry result cache held here, and answers by assigning TextEvent values to uiState. A true
 * is emitted on requestFlow instead when a non-VIP user has no free quota or a non-VIP input
 * matches RegexPatterns.pattern. Language state is read from preferences in the idle action,
 * seeded and persisted through the companion's initLanguages and saveLanguages, and written back
 * to LanguageRepository on every swap or pick. Translation, language loading and favorite toggling
 * run as viewModelScope coroutines; a new translate or load cancels the previous job, and
 * onCleared cancels both.
 */
package com.alvolor.android.menu.module.text

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.event.MsgEvent
import com.alvolor.android.menu.module.text.TextEvent.*
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppDataHolder
import com.raltevo.simple.CountdownHolder
import com.raltevo.simple.CountdownHolderTimer
import com.raltevo.simple.CountdownKeys
import com.raltevo.simple.LanguageFactory
import com.raltevo.simple.LanguageNetAdapter
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.LoadLanguagesTask
import com.raltevo.simple.LocaleUtils
import com.raltevo.simple.NetworkChecker
import com.raltevo.simple.RegexPatterns
import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.TranslateReporter
import com.raltevo.simple.TranslatorLanguageSp
import com.raltevo.simple.TranslatorNetAdapter
import com.raltevo.simple.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.withContext

/**
 * State lives in plain mutable fields that handleViewAction, the companion helpers and the tasks
 * given this instance (LoadLanguagesTask, TranslateRequestCoroutine, CountDownTimerHandler) read
 * and rewrite; output to the view goes through uiState and requestFlow.
 */
class TextTranslationViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Built on the first collect toggle, so creating the ViewModel does not open the database; it
     * uses AppContext.context rather than the Application passed in.
     */
    private val collectDao by lazy {
        AppDatabase.getDatabase(AppContext.context).textTransCollectDao()
    }
    /**
     * A StateFlow keeps only its latest value and ignores an assignment equal to the current one,
     * so back-to-back assignments can reach a slow collector as just the last one; the empty toast
     * is only the starting value.
     */
    val uiState = MutableStateFlow<TextEvent>(ShowToastEvent(""))
    val actionQueue = LanguageNetAdapter()

    var sourceLanguageName: String = ""
    /**
     * "-1" marks a side with no chosen language; isLanguagePairValid accepts it for the source
     * only, and a failed detection writes it back here.
     */
    var sourceLanguageCode: String = "-1"
    var targetLanguageName: String = ""
    var targetLanguageCode: String = "-1"

    val stateHolder = TranslatorNetAdapter()

    /**
     * With translatedText this forms a one-entry cache for the translate button and the pair saved
     * by the collect action; clearState empties both, and every language change empties
     * translatedText, forcing the next translate to make a new request.
     */
    var lastQuery = ""
    var translatedText = ""
    private var savedInputText = ""
    /**
     * 0: the purge button clears the input. Any edit while in state 1 drops back to 0 through
     * resetToggle.
     */
    private var toggleState: Int = 0  // 1: 输入已清空，可撤销恢复

    var lastTranslateTime: Long = 0L
    /**
     * Holds the non-VIP countdown across ShowHistoryAction calls; it is created once and dropped
     * again only by ShowFavoriteAction.
     */
    private var countdown: CountdownHolder? = null

    private var historyJob: Job? = null
    private var translateJob: Job? = null
    /**
     * True while the input field has focus; while set, the VIP entry and history list stay hidden
     * and a back press just leaves edit mode.
     */
    private var paused: Boolean = false

    /**
     * Lets the first non-VIP ShowHistoryAction pass without touching the countdown or the history
     * list; later calls do the full refresh.
     */
    private var firstRun = true
    /**
     * Set when a translate press was answered from the cache; the next back press consumes it and
     * emits OnStartEvent.
     */
    var hasCachedResult = false

    /**
     * No replay and no buffer: emit suspends until current subscribers take the value, and a value
     * sent while nobody collects requestFlow is lost.
     */
    private val requestChannel = MutableSharedFlow<Boolean>()
    val requestFlow = requestChannel.asSharedFlow()

    /**
     * Each branch reads the action's payload, updates the fields above and answers through
     * uiState; several branches return early with no event when their input is unusable.
     */
    fun handleViewAction(viewAction: TextTranslationAction) {
        when (viewAction) {

            is TextTranslationAction.IdleAction -> {
                // 加载最近使用语言列表
                val sourceList = ArrayList<Language>()
                val languageRepo = LanguageRepository.instance
                val json = TranslatorLanguageSp.instance.getString(
                    "text_source_recent_history_list",
                    ""
                )
                // An empty preference means no saved history, and the repository keeps whatever
                // recent list it already holds.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        val list: List<Language>? = Gson().fromJson(
                            json,
                            object : TypeToken<List<Language>>() {}.type
                        )
                        // A null parse result, or a parse error, leaves the current recent list
                        // untouched.
                        if (list != null) {
                            languageRepo.sourceRecent.clear()
                            languageRepo.sourceRecent.addAll(list)
                        }
                    } catch (e: JsonParseException) {
                        // 解析失败时保留当前列表
                    }
                }
                // sourceList is its own ArrayList, so LoadLanguagesTask receives the entries as
                // they are now even if the repository list changes later.
                sourceList.addAll(languageRepo.sourceRecent)

                val targetList = ArrayList<Language>()
                val targetRepo = LanguageRepository.instance
                val jsonTarget = TranslatorLanguageSp.instance.getString(
                    "TEXT_TARGET_RECENT_HISTORY_LIST",
                    ""
                )
                // Same rules as the source list: empty, null or unparsable JSON leaves
                // targetRecent as it was.
                if (!TextUtils.isEmpty(jsonTarget)) {
                    try {
                        val list: List<Language>? = Gson().fromJson(
                            jsonTarget,
                            object : TypeToken<List<Language>>() {}.type
                        )
                        if (list != null) {
                            targetRepo.targetRecent.clear()
                            targetRepo.targetRecent.addAll(list)
                        }
                    } catch (e: JsonParseException) {
                        // 解析失败时保留当前列表
                    }
                }
                targetList.addAll(targetRepo.targetRecent)

                // 恢复源语言和目标语言
                val sourceLanguageJson =
                    TranslatorLanguageSp.instance.getString("text_source_language", "")
                // A missing stored language becomes null, which initLanguages and saveLanguages
                // treat as no saved language and replace with defaults.
                val sourceLanguage = if (TextUtils.isEmpty(sourceLanguageJson))
                    null
                else
                    Gson().fromJson(sourceLanguageJson, Language::class.java)
                val targetLanguageJson =
                    TranslatorLanguageSp.instance.getString("text_target_language", "")
                val targetLanguage = if (TextUtils.isEmpty(targetLanguageJson))
                    null
                else
                    Gson().fromJson(targetLanguageJson, Language::class.java)

                val systemLanguageCode = LocaleUtils.getLanguageName()
                // Cancels a load from an earlier idle action before the next one starts, so
                // historyJob refers to the newest LoadLanguagesTask.
                historyJob?.cancel(null)

                historyJob = viewModelScope.launch {
                    LoadLanguagesTask(
                        this@TextTranslationViewModel,
                        targetLanguage,
                        sourceLanguage,
                        systemLanguageCode,
                        targetList,
                        sourceList
                    ).run()
                }
            }

            is TextTranslationAction.EdInputAfterTextChangeAction -> {
                // Runs on every edit: leaves undo mode, hides the top title and refreshes the
                // translate button, VIP entry and history from whether the input has text.
                val hasSource = viewAction.isHadInputContent
                resetToggle()
                uiState.value = ShowTopTitleEvent(false)
                uiState.value = ShowButtonTranslatorEvent(true, hasSource)
                // Example: not focused, empty input, non-VIP gives true; typing one character
                // makes hasSource true and hides the entry.
                val showVipEntry = !paused && !hasSource && CountdownKeys.isNotVip
                uiState.value = ShowVipEntryEvent(showVipEntry, false)
                // Unlike the other history refreshes, the DAO is read here directly on the calling
                // thread rather than inside a coroutine.
                val showHistory =
                    !paused && AppDataHolder.isLoggedIn()
                uiState.value = ShowHistoryListEvent(
                    AppDataHolder.textTransHistoryDao.getRecentTenHistory(),
                    showHistory
                )
            }

            is TextTranslationAction.ButtonTranslatorClickAction -> {
                // Trimming only decides whether there is anything to translate, so "  " returns
                // with no event; the pattern check and the cache comparison use the untrimmed
                // rawInput.
                val rawInput = viewAction.content
                val trimmed = rawInput.trim()

                if (TextUtils.isEmpty(trimmed)) {
                    return
                }

                // No connection: a toast only, the loading state is not touched.
                if (!NetworkChecker.isConnected(AppContext.context)) {
                    uiState.value =
                        ShowToastEvent(AppContext.getString(R.string.ts_main_net_error))
                    return
                }

                // hasSourceLang holds the quota result: VIP users always pass, others pass while
                // hasFreeQuota() is true.
                val isVip = UserRepository.isVip()
                val hasSourceLang = if (!isVip) {
                    LanguageRepository.instance.hasFreeQuota()
                } else true

                when {
                    // 非VIP且无源语言
                    !hasSourceLang -> {
                        // Out of quota: the true on requestFlow is the only output, with no
                        // keyboard or loading change.
                        viewModelScope.launch { requestChannel.emit(true) }
                    }

                    // VIP 或已有源语言：正常走翻译
                    else -> {
                        // The keyboard is hidden before any of the three outcomes below, including
                        // the rejected ones.
                        viewModelScope.launch { uiState.value = HideKeyboardEvent() }

                        // find() succeeds on the first match anywhere in the raw input; a match
                        // sends VIP users to GoWebpageEvent(0) and non-VIP users to requestFlow,
                        // and nothing is translated.
                        val matcher = RegexPatterns.pattern.matcher(rawInput)
                        val containsSensitiveContent = matcher.find()
                        when {
                            containsSensitiveContent -> {
                                if (UserRepository.isVip()) {
                                    uiState.value = GoWebpageEvent(0)
                                } else {
                                    viewModelScope.launch { requestChannel.emit(true) }
                                }
                            }

                            // 源语言或目标语言不合法
                            !isLanguagePairValid() -> {
                                uiState.value = ShowToastEvent(
                                    AppContext.getString(R.string.ts_translator_failed)
                                )
                            }

                            else -> {
                                // Loading is switched on before the cache check, so a cache hit
                                // shows it and hides it again within the same call.
                                uiState.value = ShowLoadingEvent(true)
                                // Example: lastQuery "hello" and translatedText "bonjour" with
                                // input "hello" reuse the result; "hello " with a trailing space
                                // misses, because the comparison is on the untrimmed text.
                                if (TextUtils.equals(lastQuery, rawInput) && !TextUtils.isEmpty(
                                        translatedText
                                    )
                                ) {
                                    uiState.value = ShowLoadingEvent(false)
                                    uiState.value =
                                        ShowLastSuccessTranslatorUiEvent(
                                            sourceLanguageName,
                                            targetLanguageName,
                                            translatedText
                                        )
                                    hasCachedResult = true
                                } else {
                                    // A newer press cancels the previous translation job before
                                    // TranslateRequestCoroutine starts for the new text, so one
                                    // request job is kept.
                                    translateJob?.cancel(null)
                                    translateJob = viewModelScope.launch {
                                        TranslateRequestCoroutine(this@TextTranslationViewModel, rawInput)()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is TextTranslationAction.EdInputFocusChangeAction -> {
                // paused mirrors focus: gaining focus enters edit mode, losing it brings back the
                // VIP entry and history list.
                val hasFocus = viewAction.isFocus
                val hasSource = viewAction.isHadSourceContent
                paused = hasFocus
                if (!paused) {
                    // Both VIP flags follow CountdownKeys.isNotVip here, unlike the text-change
                    // branch, which also needs an empty input.
                    uiState.value =
                        ShowVipEntryEvent(
                            CountdownKeys.isNotVip,
                            CountdownKeys.isNotVip
                        )
                    viewModelScope.launch {
                        uiState.value = ShowHistoryListEvent(
                            AppDataHolder.textTransHistoryDao.getRecentTenHistory(),
                            AppDataHolder.isLoggedIn()
                        )
                    }
                } else {
                    // Edit mode hides the title, result, VIP entry and history while keeping the
                    // translate button enabled for the current input state.
                    uiState.value = UpdateInputAreaStatusUIEvent("", false, true)
                    uiState.value = ShowTopTitleEvent(false)
                    uiState.value = ShowTranslatorResultEvent(false, "", "")
                    uiState.value = ShowButtonTranslatorEvent(true, hasSource)
                    uiState.value = ShowVipEntryEvent(false, false)
                    uiState.value = ShowHistoryListEvent(ArrayList(), false)
                    // The 10 ms pause sends the bottom-tab event as a separate value after the
                    // history event; assigned at once, it could replace the history event before a
                    // collector reads it.
                    viewModelScope.launch {
                        delay(10)
                        uiState.value = ShowBottomTabEvent(false)
                    }
                }
            }

            is TextTranslationAction.InputAreaPurgeClickAction -> {
                val currentContent = viewAction.inputContent

                // Nothing saved and nothing typed: there is nothing to clear or restore.
                if (TextUtils.isEmpty(savedInputText) && TextUtils.isEmpty(currentContent)) return
                // In clear mode an empty input has nothing to save, so the press is ignored.
                if (toggleState == 0 && TextUtils.isEmpty(currentContent)) return
                // Setting the text below runs the input watcher, whose resetToggle() leaves state
                // 1; the flip is therefore taken from the state before it.
                val nextState = 1 - toggleState

                // Example: input "abc" in state 0 is saved, the field is set empty and the state
                // becomes 1; the next press, input empty, restores "abc" and returns to 0.
                if (toggleState == 1) {
                    // 撤销清空，恢复之前的输入
                    val textToShow = savedInputText
                    uiState.value = SetInputContentEvent(textToShow)
                } else {
                    // 保存当前输入后清空
                    currentContent?.let { savedInputText = it }
                    uiState.value = SetInputContentEvent("")
                }

                toggleState = nextState // 切换状态

                // State 1 shows the undo label and a translate button whose second flag is false;
                // state 0 shows the clear label with it true, the flag the other branches set from
                // whether input exists.
                if (toggleState == 1) {
                    uiState.value =
                        ShowInputPurgeContentEvent(AppContext.getString(R.string.ts_main_quash))
                    uiState.value = ShowButtonTranslatorEvent(true, false)
                } else {
                    uiState.value =
                        ShowInputPurgeContentEvent(AppContext.getString(R.string.ts_main_purge))
                    uiState.value = ShowButtonTranslatorEvent(true, true)
                }

                // 更新VIP状态
                val isPlaying = paused
                // isPlaying is the focus flag: while focused both VIP flags are false, otherwise
                // both follow CountdownKeys.isNotVip.
                uiState.value =
                    ShowVipEntryEvent(
                        !isPlaying && CountdownKeys.isNotVip,
                        !isPlaying && CountdownKeys.isNotVip
                    )
            }

            is TextTranslationAction.ResetAction -> clearState()

            is TextTranslationAction.BackToHomeAction -> {
                // An invalid pair is left untouched; nothing is swapped or saved.
                if (!isLanguagePairValid()) {
                    return
                }

                // The cached translation belongs to the old direction, so it is dropped before the
                // swap.
                translatedText = ""
                val tmpCode = sourceLanguageCode
                sourceLanguageCode = targetLanguageCode
                targetLanguageCode = tmpCode
                val tmpName = sourceLanguageName
                sourceLanguageName = targetLanguageName
                targetLanguageName = tmpName
                // After the swap tmpName holds the old source name, which is now the target name.
                uiState.value = UpdateLanguageEvent(sourceLanguageName, tmpName)

                val languageRepo = LanguageRepository.instance
                val languageFactory = LanguageFactory
                val sourceLanguage =
                    languageFactory.createLanguage(sourceLanguageCode, sourceLanguageName)
                val targetLanguage =
                    languageFactory.createLanguage(targetLanguageCode, targetLanguageName)
                languageRepo.saveSourceLanguage(sourceLanguage)
                languageRepo.saveTargetLanguage(targetLanguage)

                // Both sides are saved as current languages, but a side enters its recent list
                // only when its code passes isValidLanguageCode.
                if (languageFactory.isValidLanguageCode(sourceLanguageCode)) {
                    languageRepo.addSourceRecent(sourceLanguage)
                }

                if (languageFactory.isValidLanguageCode(targetLanguageCode)) {
                    languageRepo.addTargetRecent(targetLanguage)
                }
            }

            is TextTranslationAction.ClearInputAction -> {
                // The target dialog gets the source code first and the target code second;
                // ClickResultAction below passes the same codes in the opposite order to the
                // source dialog.
                uiState.value = ShowTargetLanguageSelectDialogEvent(sourceLanguageCode, targetLanguageCode)
            }

            is TextTranslationAction.ClickResultAction -> {
                uiState.value =
                    ShowSourceLanguageSelectDialogEvent(
                        targetLanguageCode,
                        sourceLanguageCode
                    )
            }

            is TextTranslationAction.SourceLanguageAfterSelectAction -> {
                // A source pick clears the cached result and saves the pair; a recent-list pick
                // moves to the top, a detect entry starts on-device detection, and any other pick
                // goes to addSourceLanguage.
                val isRecentList = viewAction.isRecentList
                val selectedLanguage = viewAction.language
                val inputText = viewAction.inputContent
                translatedText = ""
                sourceLanguageCode = selectedLanguage.language
                sourceLanguageName = selectedLanguage.name
                // ShowLanguageEvent takes the target name first and the source name second, the
                // same order initLanguages uses.
                uiState.value = ShowLanguageEvent(targetLanguageName, sourceLanguageName)

                val languageRepo = LanguageRepository.instance
                val languageFactory = LanguageFactory
                languageRepo.saveSourceLanguage(
                    languageFactory.createLanguage(
                        sourceLanguageCode,
                        sourceLanguageName
                    )
                )
                if (isRecentList) {
                    if (languageFactory.isValidLanguageCode(sourceLanguageCode)) {
                        languageRepo.moveSourceRecentToTop(
                            languageFactory.createLanguage(
                                sourceLanguageCode,
                                sourceLanguageName
                            )
                        )
                    }
                } else {
                    // For the detect entry the name stays as chosen while detection replaces the
                    // code asynchronously; with no input text the code stays the detect entry's
                    // own.
                    if (languageFactory.isDetectLanguage(selectedLanguage.language)) {
                        if (inputText != null && !TextUtils.isEmpty(inputText)) {
                            // ML Kit language identification; the client is closed once the task
                            // completes, whether it succeeded or failed.
                            val identifier = LanguageIdentification.getClient()
                            identifier
                                .identifyLanguage(inputText)
                                .addOnCompleteListener { identifier.close() }
                                .addOnSuccessListener { languageCode ->
                                    // "und" 表示无法识别
                                    if (languageCode != "und") {
                                        // A recognised code replaces the source code after this
                                        // method has already returned; "und" leaves the detect
                                        // entry's code in place.
                                        sourceLanguageCode = languageCode
                                    }
                                }
                                .addOnFailureListener {
                                    // Failure falls back to the "-1" placeholder, which
                                    // isLanguagePairValid still accepts on the source side.
                                    sourceLanguageCode = "-1"
                                }
                        }
                    } else {
                        LanguageRepository.instance.addSourceLanguage(
                            sourceLanguageCode,
                            sourceLanguageName
                        )
                    }
                }
            }

            is TextTranslationAction.TargetLanguageAfterSelectAction -> {
                // Same flow as the source pick without detection: a recent-list pick moves to the
                // top when its code is valid, any other pick goes to addTargetLanguage.
                val isRecentList = viewAction.isRecentList
                val language = viewAction.language
                translatedText = ""
                targetLanguageCode = language.language
                targetLanguageName = language.name
                uiState.value = ShowLanguageEvent(targetLanguageName, sourceLanguageName)
                val languageRepo = LanguageRepository.instance
                val languageFactory = LanguageFactory
                languageRepo.saveTargetLanguage(
                    languageFactory.createLanguage(
                        targetLanguageCode,
                        targetLanguageName
                    )
                )

                if (!isRecentList) {
                    LanguageRepository.instance.addTargetLanguage(targetLanguageCode, targetLanguageName)
                } else {
                    if (languageFactory.isValidLanguageCode(targetLanguageCode)) {
                        languageRepo.moveTargetRecentToTop(
                            languageFactory.createLanguage(
                                targetLanguageCode,
                                targetLanguageName
                            )
                        )
                    }
                }
            }

            is TextTranslationAction.InputAreaTtsPlayAction -> {
                val content = viewAction.content
                // Empty or null text gives no event; input speech uses the source code, result
                // speech below the target code.
                if (!content.isNullOrEmpty()) {
                    uiState.value =
                        InputAreaTtsPlayEvent(
                            sourceLanguageCode,
                            content
                        )
                }
            }

            is TextTranslationAction.ResultAreaTtsPlayAction -> {
                val content = viewAction.content
                if (!content.isNullOrEmpty()) {
                    // Only the result side reports playback to TranslateReporter.
                    TranslateReporter.reportTextProcess(content, "play")
                    uiState.value =
                        ResultAreaTtsPlayEvent(
                            targetLanguageCode,
                            content
                        )
                }
            }

            is TextTranslationAction.ResultDisplayAction -> {
                // Reports translatedText, not the on-screen text, then opens the full-screen
                // result for the target language.
                TranslateReporter.reportTextProcess(translatedText, "unfold")
                uiState.value = StartResultFullScreenEvent(targetLanguageCode)
            }

            is TextTranslationAction.CopyResultAction -> {
                // This branch cancels a running translation and does nothing else.
                translateJob?.cancel(null)
            }

            is TextTranslationAction.OnBackPressedAction -> {
                // Order: hide the keyboard and leave undo mode, consume the cached-result flag,
                // then leave edit mode if focused, else clear everything when a result is shown or
                // just the input otherwise.
                val isShowResult = viewAction.isShowResult

                viewModelScope.launch { uiState.value = HideKeyboardEvent() }
                resetToggle()

                if (hasCachedResult) {
                    hasCachedResult = false
                    uiState.value = OnStartEvent
                }

                if (paused) {
                    uiState.value = DismissEvent()
                    paused = false
                } else {
                    if (isShowResult) {
                        clearState()
                    } else {
                        uiState.value = ClearInputEvent()
                    }
                }
            }

            is TextTranslationAction.ShowHistoryAction -> {
                CountdownKeys.isVip

                // VIP: stops any countdown timer, hides both VIP areas and refreshes history when
                // not focused; the holder itself is kept.
                if (CountdownKeys.isVip) {
                    countdown?.let {
                        it.timer?.cancel()
                        it.timer = null
                    }
                    uiState.value =
                        ShowVipEntryEvent(
                            false,
                            false
                        )
                    uiState.value = ShowVipTimingAreaEvent(false)
                    if (!paused) {
                        viewModelScope.launch {
                            uiState.value = ShowHistoryListEvent(
                                AppDataHolder.textTransHistoryDao.getRecentTenHistory(),
                                AppDataHolder.isLoggedIn()
                            )
                        }
                    }
                    firstRun = false
                } else {
                    when {
                        firstRun -> {
                            firstRun = false
                        }

                        else -> {
                            // Focused: the VIP entry is hidden and the countdown is left as it is.
                            if (paused) {
                                uiState.value =
                                    ShowVipEntryEvent(
                                        false,
                                        false
                                    )
                            } else {
                                uiState.value =
                                    ShowVipEntryEvent(
                                        CountdownKeys.isNotVip,
                                        CountdownKeys.isNotVip
                                    )
                                if (CountdownKeys.isVip) {
                                    // VIP 无需倒计时
                                } else if (CountdownKeys.RemainingCountdownTime <= 0L) {
                                    // Time used up: the ended area replaces the timing area and
                                    // MsgEvent(6) is posted on the default EventBus.
                                    uiState.value =
                                        ShowVipTimingAreaEvent(
                                            false
                                        )
                                    uiState.value =
                                        ShowVipTimeEndAreaEvent(true)
                                    EventBus.getDefault().post(MsgEvent(6))
                                } else {
                                    val remaining =
                                        CountdownKeys.RemainingCountdownTime
                                    // The holder is built from the remaining time once; later
                                    // calls reuse it even if RemainingCountdownTime has changed
                                    // since.
                                    if (countdown == null) {
                                        countdown = CountdownHolder(remaining)
                                    }
                                    uiState.value = ShowVipTimeEndAreaEvent(false)
                                    uiState.value =
                                        ShowVipTimingAreaEvent(
                                            true
                                        )

                                    countdown?.let { holder ->
                                        val callback = CountDownTimerHandler(this@TextTranslationViewModel)
                                        // Each restart cancels the previous timer, so the replaced
                                        // timer stops ticking, and resets remainingMillis to
                                        // totalMillis.
                                        holder.timer?.cancel()
                                        val total = holder.totalMillis
                                        holder.remainingMillis = total
                                        holder.callback = callback
                                        // With a total of zero or less the finish callback runs at
                                        // once and no timer is made.
                                        if (total <= 0L) {
                                            callback.onFinish()
                                        } else {
                                            // The first tick is delivered directly, so the full
                                            // time shows before the first interval. Example: a
                                            // total of 60000 ms gives a timer of 60005 ms ticking
                                            // every 10 ms.
                                            callback.onTick(total)
                                            // 10ms 间隔，多出半个间隔保证最后一次 tick
                                            val timer = CountdownHolderTimer(
                                                holder,
                                                10L / 2 + holder.remainingMillis,
                                                10L
                                            )
                                            holder.timer = timer
                                            timer.start()
                                        }
                                    }
                                }
                            }
                            // History is refreshed for every non-first call that isn't focused,
                            // whether time is left or has ended.
                            if (!paused) {
                                viewModelScope.launch {
                                    uiState.value = ShowHistoryListEvent(
                                        AppDataHolder.textTransHistoryDao.getRecentTenHistory(),
                                        AppDataHolder.isLoggedIn()
                                    )
                                }
                            }
                            firstRun = false
                        }
                    }
                }
            }

            is TextTranslationAction.ShowFavoriteAction -> {
                // Stops the timer and drops the holder, so the next ShowHistoryAction builds a new
                // one from the current RemainingCountdownTime.
                countdown?.let {
                    it.timer?.cancel()
                    it.timer = null
                }
                countdown = null
            }

            is TextTranslationAction.RefreshAction -> {
                uiState.value = RefreshEvent()
            }

            is TextTranslationAction.ShowSettingsAction -> {
                // OnBackEvent is a single object, so repeating it while it is still uiState's
                // current value produces no new emission; OnStartEvent above behaves the same.
                uiState.value = OnBackEvent
            }

            is TextTranslationAction.ResultCollectAction -> {
                // isCollected is the current state: true deletes the entry keyed by lastQuery,
                // false stores lastQuery with translatedText.
                val collect = viewAction.isCollected
                val builder = CoroutineRequest<Unit>()
                builder.block = {
                    if (collect) {
                        collectDao.deleteCollect(lastQuery)
                    } else {
                        collectDao.insertCollect(lastQuery, translatedText)
                    }
                }
                // Success flips the shown state; the error path re-sends the unchanged state, so
                // the icon stays as it was.
                builder.onSuccess = { uiState.value = ShowCollectResultEvent(!collect) }
                builder.onError = { uiState.value = ShowCollectResultEvent(collect) }
                // The builder is passed to RequestExceptionHandler as the coroutine's exception
                // handler; the block runs on the viewModelScope dispatcher and success is
                // delivered on Main.
                viewModelScope.launch(RequestExceptionHandler(builder)) {
                    val result = builder.block?.invoke(this)
                    // result is Unit once the block has run, so onSuccess follows every completed
                    // block; it is null only when no block is set.
                    withContext(Dispatchers.Main) {
                        result?.let { builder.onSuccess?.invoke(it) }
                    }
                }
            }
        }
    }

    /**
     * The source may be the "-1" placeholder or a valid code, the target must be valid. Example:
     * source "-1" passes the first check, leaving only the target's validity.
     */
    private fun isLanguagePairValid(): Boolean {
        if (sourceLanguageCode != "-1" &&
            !LanguageFactory.isValidLanguageCode(sourceLanguageCode)
        ) {
            return false
        }
        return LanguageFactory.isValidLanguageCode(targetLanguageCode)
    }

    // 已清空状态下恢复为“清空”按钮
    private fun resetToggle() {
        // Acts only in state 1, so calling it on every edit changes nothing in state 0.
        if (toggleState == 1) {
            toggleState = 0
            uiState.value =
                ShowInputPurgeContentEvent(AppContext.getString(R.string.ts_main_purge))
        }
    }

    /**
     * Full reset: drops the cached query and result, restores the title, empties input and result,
     * resets the collect and button state, then reloads history and shows the bottom tab.
     */
    private fun clearState() {
        translatedText = ""
        lastQuery = ""

        uiState.value = ShowTopTitleEvent(true)
        uiState.value = ShowTranslatorResultEvent(false, "", "")
        uiState.value = SetInputContentEvent("")
        uiState.value = ShowCollectResultEvent(false)
        uiState.value = UpdateInputAreaStatusUIEvent("", false, false)
        uiState.value = ShowButtonTranslatorEvent(false, false)
        uiState.value =
            ShowVipEntryEvent(
                CountdownKeys.isNotVip,
                CountdownKeys.isNotVip
            )

        // The login check and the DAO read run inside the coroutine, after the events above have
        // been assigned.
        viewModelScope.launch {
            val showHistory = AppDataHolder.isLoggedIn()
            val items = AppDataHolder.textTransHistoryDao.getRecentTenHistory()
            uiState.value = ShowHistoryListEvent(items, showHistory)

            // Same pause as on focus: the bottom bar event follows the history list event instead
            // of replacing it in the same pass.
            delay(10)
            uiState.value = ShowBottomTabEvent(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the language load and any running translation together when the ViewModel is
        // cleared.
        historyJob?.cancel(null)
        // 取消翻译任务，释放占用资源
        translateJob?.cancel(null)
    }

    companion object {

        /**
         * Fills the four language fields and emits one ShowLanguageEvent; a stored language wins
         * over every default, so defaults apply only to a null side.
         */
        fun initLanguages(
            viewModel: TextTranslationViewModel,
            languages: List<Language>,
            targetLang: Language?,
            sourceLang: Language?
        ) {
            val systemLanguageCode = LocaleUtils.getLanguageName()

            // Chinese system locale: defaults are zh as source and en as target, named from string
            // resources.
            val event = if (LanguageFactory.isChineseCode(systemLanguageCode)) {
                viewModel.sourceLanguageCode = sourceLang?.language ?: "zh"
                viewModel.sourceLanguageName = sourceLang?.name
                    ?: AppContext.getString(R.string.ts_main_chinese)
                viewModel.targetLanguageCode = targetLang?.language ?: "en"
                viewModel.targetLanguageName = targetLang?.name
                    ?: AppContext.getString(R.string.ts_main_english)
                ShowLanguageEvent(viewModel.targetLanguageName, viewModel.sourceLanguageName)
            } else {
                // Other locales: a missing source falls back to the system language code and the
                // current locale's display name.
                val systemLocale = LocaleUtils.getCurrentLocale()
                viewModel.sourceLanguageCode = sourceLang?.language ?: systemLanguageCode
                viewModel.sourceLanguageName = sourceLang?.name ?: systemLocale.displayName

                if (targetLang != null) {
                    viewModel.targetLanguageCode = targetLang.language
                    viewModel.targetLanguageName = targetLang.name
                } else {
                    // Without a stored target the code is zh and its name is looked up in
                    // languages; when several entries match, the last one wins.
                    viewModel.targetLanguageCode = "zh"
                    languages.forEach {
                        if (viewModel.targetLanguageCode == it.language) {
                            viewModel.targetLanguageName = it.name
                        }
                    }
                    // The string resource is used only when no list entry matched and the name
                    // field is still empty.
                    if (TextUtils.isEmpty(viewModel.targetLanguageName)) {
                        viewModel.targetLanguageName =
                            AppContext.getString(R.string.ts_main_chinese)
                    }
                }
                ShowLanguageEvent(viewModel.targetLanguageName, viewModel.sourceLanguageName)
            }

            viewModel.uiState.value = event
        }

        /**
         * Persists the current pair when either stored language was missing, and seeds each
         * language list only when it is given and empty.
         */
        fun saveLanguages(
            viewModel: TextTranslationViewModel,
            sourceLang: Language?,
            targetLang: Language?,
            targetList: List<Language>?,
            sourceList: List<Language>?
        ) {
            if (sourceLang == null || targetLang == null) {
                val repo = LanguageRepository.instance
                val source = LanguageFactory.createLanguage(
                    viewModel.sourceLanguageCode,
                    viewModel.sourceLanguageName
                )
                val target = LanguageFactory.createLanguage(
                    viewModel.targetLanguageCode,
                    viewModel.targetLanguageName
                )
                repo.saveSourceLanguage(source)
                repo.saveTargetLanguage(target)
            }

            val repo = LanguageRepository.instance
            // A null list adds nothing; only a non-null empty list receives the current language.
            sourceList?.takeIf { it.isEmpty() }?.let {
                repo.addSourceLanguage(viewModel.sourceLanguageCode, viewModel.sourceLanguageName)
            }
            targetList?.takeIf { it.isEmpty() }?.let {
                repo.addTargetLanguage(viewModel.targetLanguageCode, viewModel.targetLanguageName)
            }
        }
    }
}
