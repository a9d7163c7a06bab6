package com.alvolor.android.menu.module.text

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.event.MsgEvent
import com.alvolor.android.menu.module.text.TextTranslationEvent.*
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.AppDataHolder
import com.raltevo.simple.CountdownHolder
import com.raltevo.simple.CountdownHolderTimer
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.LanguageFactory
import com.raltevo.simple.LocaleUtils
import com.raltevo.simple.MessageBus
import com.raltevo.simple.NetworkChecker
import com.raltevo.simple.PaymentAnalytics
import com.raltevo.simple.PreferenceStore
import com.raltevo.simple.RegexPatterns
import com.raltevo.simple.RequestBuilder
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.TextLanguageManager
import com.raltevo.simple.TextTranslateHelper
import com.raltevo.simple.TextTranslator
import com.raltevo.simple.UserRepository
import com.raltevo.simple.VipCountdownManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class TextTranslationViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The database is opened on the first collect action, not when the view model is created.
     */
    private val collectDao by lazy {
        AppDatabase.getDatabase(AppContextHolder.context).textTransCollectDao()
    }
    /**
     * A StateFlow keeps only its latest value and skips a value equal to the current one. Several
     * assignments in a row on the main thread may reach a collector as just the last one, and
     * re-sending an equal event is not seen.
     */
    val uiState = MutableStateFlow<TextTranslationEvent>(ShowToastEvent(""))
    private val translateHelper = TextTranslateHelper()

    private var sourceLanguageName: String = ""
    /**
     * "-1" means no language is set yet. initLanguages replaces it after the idle action.
     */
    private var sourceLanguageCode: String = "-1"
    private var targetLanguageName: String = ""
    private var targetLanguageCode: String = "-1"

    private val textTranslator = TextTranslator()

    private var lastQuery = ""
    private var translatedText = ""
    /**
     * Holds the text removed by the purge button so the next click can put it back.
     */
    private var savedInputText = ""
    private var toggleState: Int = 0  // 1: 输入已清空，可撤销恢复

    var lastTranslateTime: Long = 0L
    private var countdown: CountdownHolder? = null

    private var historyJob: Job? = null
    private var translateJob: Job? = null
    private var paused: Boolean = false

    private var firstRun = true
    var hasCachedResult = false

    private val requestChannel = MutableSharedFlow<String>()
    val requestFlow = requestChannel.asSharedFlow()

    fun handleViewAction(viewAction: TextTranslationAction) {
        when (viewAction) {

            is TextTranslationAction.IdleAction -> {
                // 加载最近使用语言列表
                val sourceList = ArrayList<Language>()
                val languageRepo = TextLanguageManager.instance
                val json = PreferenceStore.instance.getString(
                    "text_source_recent_history_list",
                    ""
                )
                // The source and target lists are read under differently cased keys. The keys are
                // used exactly as written.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        val list: List<Language>? = JsonUtils.json2Bean(
                            json,
                            object : TypeToken<List<Language>>() {}
                        )
                        // A null parse result, or a JSONException, leaves the current recent list
                        // untouched.
                        if (list != null) {
                            languageRepo.sourceRecentList.clear()
                            languageRepo.sourceRecentList.addAll(list)
                        }
                    } catch (e: JSONException) {
                        // 解析失败时保留当前列表
                    }
                }
                sourceList.addAll(languageRepo.sourceRecentList)

                val targetList = ArrayList<Language>()
                val targetRepo = TextLanguageManager.instance
                val jsonTarget = PreferenceStore.instance.getString(
                    "TEXT_TARGET_RECENT_HISTORY_LIST",
                    ""
                )
                if (!TextUtils.isEmpty(jsonTarget)) {
                    try {
                        val list: List<Language>? = JsonUtils.json2Bean(
                            jsonTarget,
                            object : TypeToken<List<Language>>() {}
                        )
                        if (list != null) {
                            targetRepo.targetRecentList.clear()
                            targetRepo.targetRecentList.addAll(list)
                        }
                    } catch (e: JSONException) {
                        // 解析失败时保留当前列表
                    }
                }
                targetList.addAll(targetRepo.targetRecentList)

                // 恢复源语言和目标语言
                val sourceLanguageJson =
                    PreferenceStore.instance.getString("text_source_language", "")
                // An empty preference yields null, and initLanguages then picks the defaults.
                val sourceLanguage = if (TextUtils.isEmpty(sourceLanguageJson))
                    null
                else
                    JsonUtils.json2Bean(sourceLanguageJson, Language::class.java)
                val targetLanguageJson =
                    PreferenceStore.instance.getString("text_target_language", "")
                val targetLanguage = if (TextUtils.isEmpty(targetLanguageJson))
                    null
                else
                    JsonUtils.json2Bean(targetLanguageJson, Language::class.java)

                val systemLanguageCode = LocaleUtils.getSystemLanguageCode()
                // Repeated idle actions cancel the earlier load, so only the newest one sets the
                // languages.
                historyJob?.cancel(null)

                historyJob = viewModelScope.launch {
                    // The language list is built on the IO dispatcher. The results are applied
                    // back on the main thread.
                    val languages = withContext(Dispatchers.IO) {
                        LanguageFactory.instance.getLanguageList(systemLanguageCode)
                    }
                    // initLanguages has to run first: saveLanguages reads the codes and names it
                    // sets.
                    initLanguages(
                        this@TextTranslationViewModel,
                        languages,
                        targetLanguage,
                        sourceLanguage
                    )
                    saveLanguages(
                        this@TextTranslationViewModel,
                        sourceLanguage,
                        targetLanguage,
                        targetList,
                        sourceList
                    )
                }
            }

            is TextTranslationAction.ButtonTranslatorClickAction -> {
                val hasSource = viewAction.isSelected
                resetToggle()
                uiState.value = ShowTopTitleEvent(false)
                uiState.value = ShowButtonTranslatorEvent(true, hasSource)
                // The VIP entry shows only for a non-VIP user with nothing typed and the input not
                // focused.
                val showVipEntry = !paused && !hasSource && VipCountdownManager.isNotVip()
                uiState.value = ShowVipEntryEvent(showVipEntry, false)
                val showHistory =
                    !paused && AppDataHolder.isLoggedIn()
                uiState.value = ShowHistoryListEvent(
                    AppDataHolder.textTransHistoryDao.getRecentTenHistory(),
                    showHistory
                )
            }

            is TextTranslationAction.EdInputAfterTextChangeAction -> {
                val rawInput = viewAction.content
                val trimmed = rawInput.trim()

                // Input that is empty or only whitespace is ignored without any message.
                if (TextUtils.isEmpty(trimmed)) {
                    return
                }

                if (!NetworkChecker.isConnected(AppContextHolder.context)) {
                    uiState.value =
                        ShowToastEvent(AppContextHolder.getString(R.string.ts_main_net_error))
                    return
                }

                val isVip = UserRepository.isVip()
                // A VIP always counts as having a source, so only non-VIP users can be sent to the
                // VIP guide here.
                val hasSourceLang = if (!isVip) {
                    TextLanguageManager.instance.isHadSource()
                } else true

                when {
                    // 非VIP且无源语言
                    !hasSourceLang -> {
                        viewModelScope.launch { uiState.value = ShowVipGuideEvent() }
                    }

                    // VIP 或已有源语言：正常走翻译
                    else -> {
                        viewModelScope.launch { uiState.value = ShowSoftKeyboardEvent(false) }

                        // The pattern is tested against the raw input, not the trimmed one, and
                        // any match anywhere counts.
                        val matcher = RegexPatterns.pattern.matcher(rawInput)
                        val containsSensitiveContent = matcher.find()
                        when {
                            containsSensitiveContent -> {
                                if (UserRepository.isVip()) {
                                    uiState.value = GoWebpageEvent(0)
                                } else {
                                    uiState.value = ShowVipGuideEvent()
                                }
                            }

                            // 源语言或目标语言不合法
                            !isLanguagePairValid() -> {
                                uiState.value = ShowToastEvent(
                                    AppContextHolder.getString(R.string.ts_translator_failed)
                                )
                            }

                            else -> {
                                uiState.value = ShowLoadingEvent(true)
                                // The stored result is reused only for exactly the same raw input
                                // and a non-empty result. Every language change clears
                                // translatedText, so a new language pair always triggers a fresh
                                // request.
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
                                    // Cancelling the earlier request keeps a late reply from
                                    // overwriting a newer one.
                                    translateJob?.cancel(null)
                                    translateJob = viewModelScope.launch {
                                        val result = textTranslator.translate(
                                            rawInput,
                                            sourceLanguageCode,
                                            targetLanguageCode
                                        )
                                        // lastQuery and translatedText change only after translate
                                        // returns. If the job is cancelled first, they keep the
                                        // previous pair, which the cache check and the collect
                                        // action rely on.
                                        lastQuery = rawInput
                                        translatedText = result
                                        uiState.value = ShowLoadingEvent(false)
                                        uiState.value =
                                            ShowTranslatorResultEvent(true, rawInput, result)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is TextTranslationAction.EdInputFocusChangeAction -> {
                val hasFocus = viewAction.isFocus
                val hasSource = viewAction.isHadSourceContent
                // paused is true while the input has focus. While it holds, the VIP entry and the
                // history list stay hidden, and back only dismisses.
                paused = hasFocus
                if (!paused) {
                    uiState.value =
                        ShowVipEntryEvent(
                            VipCountdownManager.isNotVip(),
                            VipCountdownManager.isNotVip()
                        )
                    viewModelScope.launch {
                        uiState.value = ShowHistoryListEvent(
                            AppDataHolder.textTransHistoryDao.getRecentTenHistory(),
                            AppDataHolder.isLoggedIn()
                        )
                    }
                } else {
                    uiState.value = ChangeInputFocusEvent("", false, true)
                    uiState.value = ShowTopTitleEvent(false)
                    uiState.value = ShowTranslatorResultEvent(false, "", "")
                    uiState.value = ShowButtonTranslatorEvent(true, hasSource)
                    uiState.value = ShowVipEntryEvent(false, false)
                    uiState.value = ShowHistoryListEvent(ArrayList(), false)
                    viewModelScope.launch {
                        // The keyboard event is set in a later coroutine after a 10 ms pause, so
                        // it comes after all the events set above.
                        delay(10)
                        uiState.value = ShowSoftKeyboardEvent(true)
                    }
                }
            }

            is TextTranslationAction.InputAreaPurgeClickAction -> {
                val currentContent = viewAction.inputContent

                // Nothing happens when there is neither saved nor current text. In the normal
                // state the button also does nothing on an empty input, since there is nothing to
                // clear.
                if (TextUtils.isEmpty(savedInputText) && TextUtils.isEmpty(currentContent)) return
                if (toggleState == 0 && TextUtils.isEmpty(currentContent)) return

                if (toggleState == 1) {
                    // 撤销清空，恢复之前的输入
                    val textToShow = savedInputText
                    uiState.value = ShowInputPurgeContentEvent(textToShow)
                } else {
                    // 保存当前输入后清空
                    currentContent?.let { savedInputText = it }
                    uiState.value = ShowInputPurgeContentEvent("")
                }

                // toggleState only takes 0 or 1, and 1 - toggleState flips between them. In state
                // 1 the button label turns to undo, and the saved text comes back on the next
                // click.
                toggleState = 1 - toggleState // 切换状态

                if (toggleState == 1) {
                    uiState.value =
                        UpdatePurgeTextEvent(AppContextHolder.getString(R.string.ts_main_quash))
                    uiState.value = ShowButtonTranslatorEvent(true, false)
                } else {
                    uiState.value =
                        UpdatePurgeTextEvent(AppContextHolder.getString(R.string.ts_main_purge))
                    uiState.value = ShowButtonTranslatorEvent(true, true)
                }

                // 更新VIP状态
                val isPlaying = paused
                uiState.value =
                    ShowVipEntryEvent(
                        !isPlaying,
                        !isPlaying && VipCountdownManager.isNotVip()
                    )
            }

            is TextTranslationAction.ResetAction -> clearState()

            is TextTranslationAction.BackToHomeAction -> {
                if (!isLanguagePairValid()) {
                    return
                }

                translatedText = ""
                val tmpCode = sourceLanguageCode
                // Codes and names are swapped as pairs so that each name stays with its code.
                sourceLanguageCode = targetLanguageCode
                targetLanguageCode = tmpCode
                val tmpName = sourceLanguageName
                sourceLanguageName = targetLanguageName
                targetLanguageName = tmpName
                // After the swap, tmpName equals targetLanguageName.
                uiState.value = UpdateLanguageEvent(sourceLanguageName, tmpName)

                val languageRepo = TextLanguageManager.instance
                val languageFactory = LanguageFactory.instance
                val sourceLanguage =
                    languageFactory.createLanguage(sourceLanguageCode, sourceLanguageName)
                val targetLanguage =
                    languageFactory.createLanguage(targetLanguageCode, targetLanguageName)
                languageRepo.setSourceLanguage(sourceLanguage)
                languageRepo.setTargetLanguage(targetLanguage)

                // Only valid codes go into the recent lists, so "-1" is never stored there.
                if (languageFactory.isValidLanguageCode(sourceLanguageCode)) {
                    languageRepo.saveSourceRecent2(sourceLanguage)
                }

                if (languageFactory.isValidLanguageCode(targetLanguageCode)) {
                    languageRepo.saveTargetRecent2(targetLanguage)
                }
            }

            is TextTranslationAction.ClearInputAction -> {
                uiState.value = TextEventRefresh(targetLanguageCode, sourceLanguageCode)
            }

            is TextTranslationAction.ClickResultAction -> {
                uiState.value =
                    ShowSourceLanguageSelectDialogEvent(
                        targetLanguageCode,
                        targetLanguageCode
                    )
            }

            is TextTranslationAction.SourceLanguageAfterSelectAction -> {
                val isRecentList = viewAction.isRecentList
                val selectedLanguage = viewAction.language
                val inputText = viewAction.inputContent
                translatedText = ""
                sourceLanguageCode = selectedLanguage.language
                sourceLanguageName = selectedLanguage.name
                uiState.value = ShowLanguageEvent(targetLanguageName, sourceLanguageName)

                val languageRepo = TextLanguageManager.instance
                val languageFactory = LanguageFactory.instance
                languageRepo.setSourceLanguage(
                    languageFactory.createLanguage(
                        sourceLanguageCode,
                        sourceLanguageName
                    )
                )
                if (isRecentList) {
                    if (languageFactory.isValidLanguageCode(sourceLanguageCode)) {
                        languageRepo.updateSourceRecent(
                            languageFactory.createLanguage(
                                sourceLanguageCode,
                                sourceLanguageName
                            )
                        )
                    }
                } else {
                    // An auto-detect choice is never written to the recent list. Only a concrete
                    // language is saved.
                    if (languageFactory.isAutoDetect(selectedLanguage.language)) {
                        if (inputText != null && !TextUtils.isEmpty(inputText)) {
                            // Detection is asynchronous. sourceLanguageCode may change after this
                            // action returns, while sourceLanguageName and the stored source
                            // language keep the auto-detect entry. On failure the code drops back
                            // to "-1", which isLanguagePairValid still accepts as a source.
                            LanguageIdentification.getClient()
                                .identifyLanguage(inputText)
                                .addOnSuccessListener { languageCode ->
                                    // "und" 表示无法识别
                                    if (languageCode != "und") {
                                        sourceLanguageCode = languageCode
                                    }
                                }
                                .addOnFailureListener {
                                    sourceLanguageCode = "-1"
                                }
                        }
                    } else {
                        TextLanguageManager.instance.saveSourceRecent(
                            sourceLanguageCode,
                            sourceLanguageName
                        )
                    }
                }
            }

            is TextTranslationAction.TargetLanguageAfterSelectAction -> {
                val isRecentList = viewAction.isRecentList
                val language = viewAction.language
                translatedText = ""
                targetLanguageCode = language.language
                targetLanguageName = language.name
                uiState.value = ShowLanguageEvent(targetLanguageName, sourceLanguageName)
                val languageRepo = TextLanguageManager.instance
                val languageFactory = LanguageFactory.instance
                languageRepo.setTargetLanguage(
                    languageFactory.createLanguage(
                        targetLanguageCode,
                        targetLanguageName
                    )
                )

                if (!isRecentList) {
                    TextLanguageManager.instance.saveTargetRecent(targetLanguageCode, targetLanguageName)
                } else {
                    if (languageFactory.isValidLanguageCode(targetLanguageCode)) {
                        languageRepo.updateTargetRecent(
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
                    PaymentAnalytics.reportTextProcess(content, "play")
                    uiState.value =
                        ResultAreaTtsPlayEvent(
                            targetLanguageCode,
                            content
                        )
                }
            }

            is TextTranslationAction.ResultDisplayAction -> {
                PaymentAnalytics.reportTextProcess(translatedText, "unfold")
                uiState.value = StartResultFullScreenEvent(targetLanguageCode)
            }

            is TextTranslationAction.CopyResultAction -> {
                // Stops a pending translation, so the stored query and result keep their earlier
                // values.
                translateJob?.cancel(null)
            }

            is TextTranslationAction.OnBackPressedAction -> {
                val isShowResult = viewAction.isShowResult

                viewModelScope.launch { uiState.value = ShowSoftKeyboardEvent(false) }
                resetToggle()

                // Set when a stored result was shown, and sent just once. Back clears it after
                // posting OnStartEvent.
                if (hasCachedResult) {
                    hasCachedResult = false
                    uiState.value = OnStartEvent
                }

                // While the input is focused, back only dismisses and leaves the input and result
                // as they are.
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
                VipCountdownManager.isVip()

                if (VipCountdownManager.isVip()) {
                    countdown?.let {
                        // A VIP stops any running countdown but keeps the holder.
                        it.timer?.cancel()
                        it.timer = null
                    }
                    uiState.value =
                        ShowVipEntryEvent(
                            false,
                            false
                        )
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
                        // The first non-VIP call only clears the flag and sends no events. From
                        // the second call on, the VIP entry, countdown and history are shown.
                        firstRun -> {
                            firstRun = false
                        }

                        else -> {
                            if (paused) {
                                uiState.value =
                                    ShowVipEntryEvent(
                                        false,
                                        false
                                    )
                            } else {
                                uiState.value =
                                    ShowVipEntryEvent(
                                        VipCountdownManager.isNotVip(),
                                        VipCountdownManager.isNotVip()
                                    )
                                if (VipCountdownManager.isVip()) {
                                    // VIP 无需倒计时
                                } else if (VipCountdownManager.getRemainingCountdownTime() <= 0L) {
                                    uiState.value =
                                        ShowVipTimingAreaEvent(
                                            false
                                        )
                                    uiState.value =
                                        ShowVipTimeEndAreaEvent(true)
                                    // The same message is posted when the timer finishes, so both
                                    // ways of reaching zero end in the same state.
                                    MessageBus.getDefault().post(MsgEvent(6))
                                } else {
                                    val remaining =
                                        VipCountdownManager.getRemainingCountdownTime()
                                    if (countdown == null) {
                                        countdown = CountdownHolder(remaining)
                                    }
                                    uiState.value = ShowVipTimeEndAreaEvent(false)
                                    uiState.value =
                                        ShowVipTimingAreaEvent(
                                            true
                                        )

                                    countdown?.let { holder ->
                                        val callback = object : CountdownHolder.Callback {
                                            override fun onTick(millisUntilFinished: Long) {
                                                uiState.value =
                                                    UpdateCountdownEvent(millisUntilFinished)
                                            }

                                            override fun onFinish() {
                                                uiState.value =
                                                    ShowVipTimingAreaEvent(
                                                        false
                                                    )
                                                uiState.value =
                                                    ShowVipTimeEndAreaEvent(true)
                                                MessageBus.getDefault()
                                                    .post(MsgEvent(6))
                                            }
                                        }
                                        // Any timer still bound to this holder is stopped before a
                                        // new one is attached, so two timers never drive the same
                                        // holder.
                                        holder.timer?.cancel()
                                        // The holder is only built while countdown is null, so
                                        // totalMillis is the remaining time read when it was
                                        // built. A later call on the same holder restarts from
                                        // that value, not from the time left now.
                                        // ShowFavoriteAction drops the holder so the next call
                                        // reads a fresh value.
                                        val total = holder.totalMillis
                                        holder.remainingMillis = total
                                        holder.callback = callback
                                        // A holder built with no time left finishes at once and
                                        // shows the end area without starting a timer.
                                        if (total <= 0L) {
                                            // The end state is sent directly, as it would be when
                                            // a started timer runs out.
                                            callback.onFinish()
                                        } else {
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
                countdown?.let {
                    it.timer?.cancel()
                    it.timer = null
                }
                countdown = null
            }

            is TextTranslationAction.ShowSettingsAction -> {
                uiState.value = ShowSettingsEvent
            }

            is TextTranslationAction.ResultCollectAction -> {
                // isCollected means the result is already stored, so the click removes it. On
                // success the shown state flips; on error it stays as it was.
                val collect = viewAction.isCollected
                val builder = RequestBuilder<Unit>()
                builder.request = {
                    if (collect) {
                        // Entries are keyed by lastQuery, the last input that got a result, not by
                        // whatever is in the input now.
                        collectDao.deleteCollect(lastQuery)
                    } else {
                        collectDao.insertCollect(lastQuery, translatedText)
                    }
                }
                builder.onSuccess = { uiState.value = CollectStateEvent(!collect) }
                builder.onError = { uiState.value = CollectStateEvent(collect) }
                viewModelScope.launch(RequestExceptionHandler(builder)) {
                    val result = builder.request?.invoke(this)
                    withContext(Dispatchers.Main) {
                        // request returns Unit, never null, so onSuccess runs whenever the request
                        // completes without throwing.
                        result?.let { builder.onSuccess?.invoke(it) }
                    }
                }
            }
        }
    }

    /**
     * A source of "-1" passes, since it stands for a source that is not fixed yet. Any other
     * source code and the target must be valid codes.
     */
    private fun isLanguagePairValid(): Boolean {
        if (sourceLanguageCode != "-1" &&
            !LanguageFactory.instance.isValidLanguageCode(sourceLanguageCode)
        ) {
            return false
        }
        return LanguageFactory.instance.isValidLanguageCode(targetLanguageCode)
    }

    // 已清空状态下恢复为“清空”按钮
    private fun resetToggle() {
        // Only leaves the cleared state. In state 0 no event is sent, so the label is not re-sent
        // needlessly.
        if (toggleState == 1) {
            toggleState = 0
            uiState.value =
                UpdatePurgeTextEvent(AppContextHolder.getString(R.string.ts_main_purge))
        }
    }

    private fun clearState() {
        translatedText = ""
        lastQuery = ""

        uiState.value = ShowTopTitleEvent(true)
        uiState.value = ShowTranslatorResultEvent(false, "", "")
        uiState.value = ShowInputPurgeContentEvent("")
        uiState.value = ResetResultEvent()
        uiState.value = ChangeInputFocusEvent("", false, false)
        uiState.value = ShowButtonTranslatorEvent(false, false)
        uiState.value =
            ShowVipEntryEvent(
                VipCountdownManager.isNotVip(),
                VipCountdownManager.isNotVip()
            )

        viewModelScope.launch {
            val showHistory = AppDataHolder.isLoggedIn()
            val items = AppDataHolder.textTransHistoryDao.getRecentTenHistory()
            uiState.value = ShowHistoryListEvent(items, showHistory)

            // Same pause as on focus: the keyboard event follows the history list event instead of
            // replacing it in the same pass.
            delay(10)
            uiState.value = ShowSoftKeyboardEvent(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both jobs run in viewModelScope, and the explicit cancel only makes the order clear.
        historyJob?.cancel(null)
        // 取消翻译任务，释放占用资源
        translateJob?.cancel(null)
    }

    companion object {

        fun initLanguages(
            viewModel: TextTranslationViewModel,
            languages: List<Language>,
            targetLang: Language?,
            sourceLang: Language?
        ) {
            val systemLanguageCode = LocaleUtils.getSystemLanguageCode()

            // For a Chinese system the default pair is Chinese to English. Otherwise it is the
            // system language to Chinese. A saved language always overrides the matching default.
            val event = if (LanguageFactory.instance.isChineseCode(systemLanguageCode)) {
                viewModel.sourceLanguageCode = sourceLang?.language ?: "zh"
                viewModel.sourceLanguageName = sourceLang?.name
                    ?: AppContextHolder.getString(R.string.ts_main_chinese)
                viewModel.targetLanguageCode = targetLang?.language ?: "en"
                viewModel.targetLanguageName = targetLang?.name
                    ?: AppContextHolder.getString(R.string.ts_main_english)
                ShowLanguageEvent(viewModel.targetLanguageName, viewModel.sourceLanguageName)
            } else {
                val systemLocale = LocaleUtils.getSystemLocale()
                viewModel.sourceLanguageCode = sourceLang?.language ?: systemLanguageCode
                viewModel.sourceLanguageName = sourceLang?.name ?: systemLocale.displayName

                if (targetLang != null) {
                    viewModel.targetLanguageCode = targetLang.language
                    viewModel.targetLanguageName = targetLang.name
                } else {
                    viewModel.targetLanguageCode = "zh"
                    // If several entries share the code, the last match wins.
                    languages.forEach {
                        if (viewModel.targetLanguageCode == it.language) {
                            viewModel.targetLanguageName = it.name
                        }
                    }
                    // The string fallback is used only when no list entry matched and no earlier
                    // name was set.
                    if (TextUtils.isEmpty(viewModel.targetLanguageName)) {
                        viewModel.targetLanguageName =
                            AppContextHolder.getString(R.string.ts_main_chinese)
                    }
                }
                ShowLanguageEvent(viewModel.targetLanguageName, viewModel.sourceLanguageName)
            }

            viewModel.uiState.value = event
        }

        fun saveLanguages(
            viewModel: TextTranslationViewModel,
            sourceLang: Language?,
            targetLang: Language?,
            targetList: List<Language>?,
            sourceList: List<Language>?
        ) {
            // The chosen pair is written back only when at least one language was missing from
            // preferences.
            if (sourceLang == null || targetLang == null) {
                val repo = TextLanguageManager.instance
                val source = LanguageFactory.instance.createLanguage(
                    viewModel.sourceLanguageCode,
                    viewModel.sourceLanguageName
                )
                val target = LanguageFactory.instance.createLanguage(
                    viewModel.targetLanguageCode,
                    viewModel.targetLanguageName
                )
                repo.setSourceLanguage(source)
                repo.setTargetLanguage(target)
            }

            val repo = TextLanguageManager.instance
            // A recent list is seeded with the current language only when it loaded empty. A null
            // list is left alone.
            sourceList?.takeIf { it.isEmpty() }?.let {
                repo.saveSourceRecent(viewModel.sourceLanguageCode, viewModel.sourceLanguageName)
            }
            targetList?.takeIf { it.isEmpty() }?.let {
                repo.saveTargetRecent(viewModel.targetLanguageCode, viewModel.targetLanguageName)
            }
        }
    }
}
