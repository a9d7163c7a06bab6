/*
 * Hosts a two-sided voice translation page in which holding either recorder button streams speech
 * into a recognizer, and releasing it sends the recognized text to the view model for translation
 * in that side's direction. Source and target languages live in the view model's LiveData; each
 * change is mirrored into the labels and written to VoiceLanguageSp, and the recent-choice lists
 * are read from there on start and written back when the view is destroyed. Translation history
 * flows from the view model into VoiceTransAdapter. Tapping or auto-playing a row requests TTS
 * audio, and currentPlay tracks which row's flags and position the audio callbacks update and
 * reset.
 */
package com.alvolor.android.menu.module.voice

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import android.graphics.Canvas
import android.graphics.Path
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.reflect.TypeToken
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.manager.VoiceLangeData
import com.alvolor.android.menu.widget.AudioRecorderTextView
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppCoroutineScope
import com.raltevo.simple.AudioControlSp
import com.raltevo.simple.AudioPlayManager
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.DialogClickListener2
import com.raltevo.simple.DispatchingClickListener
import com.raltevo.simple.MultiPageClickRouter
import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.FileNameUtils
import com.raltevo.simple.FileShareUtils
import com.raltevo.simple.TopInsetHeightListener
import com.raltevo.simple.LangChoiceDialog
import com.raltevo.simple.LanguageFactory
import com.raltevo.simple.LanguageChooserCallback
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.LayoutPaddingListener
import com.raltevo.simple.FragmentVoiceTranslationLayoutBinding
import com.raltevo.simple.LocaleUtils
import com.raltevo.simple.MediaPlayerWrapper
import com.raltevo.simple.PermissionDecDialog
import com.raltevo.simple.PermissionDialog
import com.raltevo.simple.PermissionRequester
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.SimulPresenter
import com.raltevo.simple.SpeechRecognizeListener
import com.raltevo.simple.SpeechTranslateViewModel
import com.raltevo.simple.StoragePermissionCallback
import com.raltevo.simple.SupportedLanguageMap
import com.raltevo.simple.ToastUtil
import com.raltevo.simple.TtsAudioLoader
import com.raltevo.simple.UserRepository
import com.raltevo.simple.VipPromptDialog
import com.raltevo.simple.VoiceItemListener
import com.raltevo.simple.VoiceLanguageSp
import com.raltevo.simple.SourceRecorderLongClickListener
import com.raltevo.simple.TargetRecorderLongClickListener
import com.raltevo.simple.SourceRecorderTouchListener
import com.raltevo.simple.TargetRecorderTouchListener
import com.raltevo.simple.VoiceTransAdapter
import com.raltevo.simple.HistoryPopupWindow
import com.raltevo.simple.VoiceTranslationCloser
import com.raltevo.simple.YoudaoSpeechRecognizer
import com.raltevo.simple.LanguageCodes
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Because binding may be null outside the view lifecycle, most view access here goes through safe
 * calls and quietly does nothing when there is no view.
 */
class VoiceTranslationFragment : BaseBindingFragment<FragmentVoiceTranslationLayoutBinding>() {

    /**
     * 获取页面布局 ID
     * @return Int 布局资源 ID
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_voice_translation_layout
    }

    val logTag = "VoiceTranslationFragment"

    // 页面 ViewModel
    val viewModel: SpeechTranslateViewModel by viewModels()

    // 当前的源语言
    var sourceLanguage: Language? = null

    // 当前的目标语言，默认为英语
    var targetLanguage = Language("en", AppContext.getString(R.string.ts_main_english))

    // 最近选择历史最多保留的条数
    val recordLimit = 5

    // 源语言的最近选择历史列表
    val sourceHistory = mutableListOf<Language>()

    // 目标语言的最近选择历史列表
    val targetHistory = mutableListOf<Language>()

    // 已确认的识别内容
    var confirmedText = ""

    // 当前显示的完整识别内容
    var partialText = ""

    // 录音状态：空闲 = 1，录音中 = 2，取消录音 = 3
    val STATE_IDLE = 1
    /**
     * STATE_CANCEL exists only briefly: onRecordCancel sets it and finishRecording resets it to
     * idle, so the translation branch is skipped.
     */
    val STATE_RECORDING = 2
    val STATE_CANCEL = 3

    // 绑定按压视图
    var pressedView: View? = null

    // 当前录音状态
    var recordState = STATE_IDLE

    var popupWindow: HistoryPopupWindow? = null

    // 录音控件监听器
    val recorderListener = object : AudioRecorderTextView.RecorderListener {
        // 触发录音开始
        override fun onRecordStart(view: View) {
            // Both sides share this listener, so the pressed view's id selects the language and
            // label. Example: holding source_recorder with source "zh" passes two copies of the
            // YDCode for "zh"; a code missing from SupportedLanguageMap, or a null source
            // language, gives "en".
            pressedView = view
            val languageMap = SupportedLanguageMap.dataMap
            if (view.id == R.id.source_recorder) {
                binding?.sourceRecorder?.setText(R.string.voice_recording)
                val language = sourceLanguage?.language ?: "en"
                val codes = arrayOf(languageMap[language]?.YDCode ?: "en", languageMap[language]?.YDCode ?: "en")
                getTranslator().setLanguages(codes)
            } else {
                binding?.targetRecorder?.setText(R.string.voice_recording)
                val language = targetLanguage.language
                val codes = arrayOf(languageMap[language]?.YDCode ?: "en", languageMap[language]?.YDCode ?: "en")
                getTranslator().setLanguages(codes)
            }
            // The languages are set on every press, but prepare and start run only from idle, so a
            // second press during an active recording does not restart it or clear its text.
            if (recordState == STATE_IDLE) {
                activity?.let { getTranslator().prepare(it) }
                recordState = STATE_RECORDING
                partialText = ""
                confirmedText = ""
                binding?.recordingGroup?.visibility = View.VISIBLE
                binding?.recognizedText?.setText(R.string.speak_now)
                binding?.waveLineView?.resume()
                binding?.recordHint?.setText(R.string.realtime_listening)
                getTranslator().start()
            }
        }

        // 结束录音并翻译
        override fun onRecordFinish() {
            // Finishing takes the same path as cancelling, but leaves recordState at
            // STATE_RECORDING so the captured text is translated.
            finishRecording(pressedView?.id == R.id.source_recorder)
        }

        // 取消录音
        override fun onRecordCancel() {
            recordState = STATE_CANCEL
            finishRecording(pressedView?.id == R.id.source_recorder)
        }

        // 显示录音中提示语
        override fun onReadyToFinish() {
            binding?.recordHint?.setText(R.string.realtime_listening)
        }

        // 切换为另一条提示语
        override fun onReadyToCancel() {
            binding?.recordHint?.setText(R.string.realtime_hidden_text)
        }

        override fun onResumeRecording() {
        }
    }

    /**
     * 录音流程的结束逻辑
     * @param isLeft true：源语言一侧录音；false：目标语言一侧录音
     */
    fun finishRecording(isLeft: Boolean) {
        // Only a finish from STATE_RECORDING translates; a cancel or an idle call skips straight
        // to the reset below. A null source language also drops the text without a toast.
        if (recordState == STATE_RECORDING) {
            if (partialText.isBlank()) {
                // 说话内容为空时提示用户重新说话
                ToastUtil.show(R.string.speak_empty)
            } else {
                val leftLang = sourceLanguage
                if (leftLang != null) {
                    val content = partialText
                    val rightLang = targetLanguage
                    // Direction follows the held side. With source "zh" and target "en", the
                    // source side sends zh→en and the target side sends en→zh; isLeft goes along
                    // so the result records which side spoke.
                    val sourceCode = if (isLeft) leftLang.language else rightLang.language
                    val targetCode = if (isLeft) rightLang.language else leftLang.language
                    // content, codes and isLeft are copied into locals first, because the fields
                    // are cleared at the end of this method while the launched translation may
                    // still be running.
                    viewModel.viewModelScope.launch {
                        viewModel.translate(sourceCode, targetCode, content, isLeft)
                    }
                }
            }
        }
        // 重置录音状态，为下次录音做准备
        recordState = STATE_IDLE
        // These reset steps run on every finish or cancel, including when nothing was translated,
        // so the UI and recognizer always come back to idle.
        getTranslator().stop()
        binding?.recordingGroup?.visibility = View.INVISIBLE
        // 停止波形动画并清空画布
        binding?.waveLineView?.let { waveLine ->
            waveLine.startOnFocus = false
            // The render thread is stopped before the canvas is locked here, so it does not draw
            // again over the cleared frame.
            val thread = waveLine.renderThread
            if (thread != null && thread.running) {
                thread.running = false
                thread.interrupt()
            }
            var canvas: Canvas? = null
            try {
                val locked = waveLine.holder.lockCanvas(null)
                canvas = locked
                locked.drawColor(waveLine.backgroundColor)
                waveLine.resetPaths()
                for (path in waveLine.wavePaths) {
                    locked.drawPath(path as Path, waveLine.paint)
                }
            } catch (e: Exception) {
            } finally {
                // unlockCanvasAndPost runs only if lockCanvas returned a canvas; a failure inside
                // the try still leaves the surface unlocked.
                if (canvas != null) {
                    waveLine.holder.unlockCanvasAndPost(canvas)
                }
            }
        }
        // Puts back the language label that onRecordStart replaced with the "recording" text on
        // the side that was held.
        if (isLeft) {
            sourceLanguage?.let { updateBottomLabels(SupportedLanguageMap.dataMap[it.language], true) }
        } else {
            updateBottomLabels(SupportedLanguageMap.dataMap[targetLanguage.language], false)
        }
        pressedView = null
        partialText = ""
        confirmedText = ""
    }

    /**
     * 页面视图创建完成后初始化业务逻辑
     * @param view 页面根视图
     */
    override fun initView(view: View) {
        // 监听目标语言切换
        viewModel.targetLanguage.observe(viewLifecycleOwner) { language ->
            targetLanguage = language
            // Each LiveData change goes through setLanguage, which refreshes the labels and writes
            // the choice back to VoiceLanguageSp. The observers are registered before the values
            // below are assigned so that the startup values take the same path.
            setLanguage(language, false)
        }
        // 监听源语言切换
        viewModel.sourceLanguage.observe(viewLifecycleOwner) { language ->
            sourceLanguage = language
            setLanguage(language, true)
        }
        val systemLanguage = LocaleUtils.getLanguageName()

        // 从缓存读取上一次的源语言设置
        val sourceLangJson = VoiceLanguageSp.instance.getString("voice_source_language", "")

        // 如果有缓存数据则解析使用，否则使用系统语言
        val sourceLang = if (sourceLangJson.isEmpty()) Language(systemLanguage, AppContext.getString(R.string.ts_main_text_check_language)) else Gson().fromJson(sourceLangJson, Language::class.java)
        viewModel.sourceLanguage.value = sourceLang

        // 从缓存读取上一次的目标语言设置，如果没有则使用英语
        val targetLangJson = VoiceLanguageSp.instance.getString("voice_target_language", Gson().toJson(Language("en", AppContext.getString(R.string.ts_main_english))))
        val targetLang = Gson().fromJson(targetLangJson, Language::class.java)
        viewModel.targetLanguage.value = targetLang
        // If LanguageFactory's shared list is still empty, it is loaded for the system language in
        // a coroutine; otherwise the list already in memory is passed to the view model at once.
        if (LanguageFactory.LanguageUtilsHolder.getInstance().items.isEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.loadLanguages(systemLanguage)
            }
        } else {
            viewModel.updateLanguages(LanguageFactory.LanguageUtilsHolder.getInstance().items)
        }
        // 加载最近选择历史，从缓存读取保存的语言记录
        lifecycleScope.launch {
            // 读取源语言历史记录
            launch {
                // An empty string means no stored history, and the in-memory list is then left as
                // it is; otherwise its contents are replaced with the parsed list.
                val sourceHistoryJson = VoiceLanguageSp.instance.getString("voice_source_recent_history", "")
                if (sourceHistoryJson.isNotEmpty()) {
                    val historyList: List<Language> = Gson().fromJson(sourceHistoryJson, object : TypeToken<List<Language>>() {}.type)
                    sourceHistory.clear()
                    sourceHistory.addAll(historyList)
                }
            }

            // 读取目标语言历史记录
            launch {
                val targetHistoryJson = VoiceLanguageSp.instance.getString("voice_target_recent_history", "")
                if (targetHistoryJson.isNotEmpty()) {
                    val historyList: List<Language> = Gson().fromJson(targetHistoryJson, object : TypeToken<List<Language>>() {}.type)
                    targetHistory.clear()
                    targetHistory.addAll(historyList)
                }
            }
        }

        binding?.insetsView?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, TopInsetHeightListener(2, view))
        }
        binding?.contentView?.let { target ->
            target.viewTreeObserver?.addOnGlobalLayoutListener(
                LayoutPaddingListener(this)
            )
        }
        // The adapter is lazy and is null when context is null at first access; in that case these
        // safe calls skip the listener and the RecyclerView gets no adapter.
        adapter?.listener = VoiceItemListener(this)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.let { r ->
            (r.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // Setting itemAnimator to null removes item animations completely, so the frequent
        // notifyItemChanged calls made during playback rebind rows without animating them.
        binding?.recyclerView?.itemAnimator = null
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        viewLifecycleOwner.lifecycleScope.launch {
            // 观察历史记录并交给 Adapter 展示; the empty hint goes once there are rows.
            viewModel.historyList.collect { list -> adapter?.setList(list); if (list.isNotEmpty()) binding?.emptyLayout?.root?.visibility = View.GONE }
        }
        // Emissions are matched to a row with indexOf against the current history list, so a
        // result not yet in that list gives position -1.
        viewLifecycleOwner.lifecycleScope.launch {
            // 观察翻译结果
            // 自动播放: the new row is marked as the pending current play, as its play button marks it.
            viewModel.translateResult.collect { bean -> if (autoPlay) adapter?.listener?.onItemAction(viewModel.historyList.value.indexOf(bean), bean) }
        }
        viewModel.viewModelScope.launch {
            viewModel.loadHistory()
        }

        binding?.backView?.setOnClickListener(DispatchingClickListener(this, 9))
        binding?.sourceRecorder?.setOnRecorderListener(recorderListener)
        binding?.targetRecorder?.setOnRecorderListener(recorderListener)
        binding?.sourceRecorder?.setOnTouchListener(SourceRecorderTouchListener(this))
        binding?.targetRecorder?.setOnTouchListener(TargetRecorderTouchListener(this))
        binding?.sourceRecorder?.setOnLongClickListener(SourceRecorderLongClickListener(this))
        binding?.targetRecorder?.setOnLongClickListener(TargetRecorderLongClickListener(this))
        binding?.swapView?.setOnClickListener(ClickHandler(this, 8))
        binding?.sourceLanguageText?.setOnClickListener(DialogClickListener2(this, 7))
        binding?.targetLanguageText?.setOnClickListener(MultiPageClickRouter(this, 9))
    }

    /**
     * Sound level is not measured. The wave gets a random volume of 30–40 while listening and
     * 60–90 while text arrives, so it looks busier when speech is being recognized.
     */
    val speechListener = object : SpeechRecognizeListener {

        // Holds whether the previous result ended a segment. When it did, the text shown so far is
        // promoted into confirmedText before the new segment is appended.
        var flag = false

        override fun onAsrListening() {
            binding?.waveLineView?.setVolume((30..40).random())
        }

        override fun onAsrResult(text: String, info: String, isEnd: Boolean) {
            // 有识别结果时提高波形音量
            binding?.waveLineView?.setVolume((60..90).random())
            // Example: "hel" (not final) shows "hel"; "hello" (final) shows "hello" and sets flag;
            // then "wor" moves "hello" into confirmedText and shows "hellowor".
            if (flag) {
                confirmedText = partialText
            }
            partialText = confirmedText + text
            binding?.recognizedText?.text = partialText
            flag = isEnd
        }

        override fun onAsrStop() {
        }

        override fun onAsrError() {
        }

    }

    /**
     * Every call returns the same lazily built recognizer, which is created with speechListener on
     * first use.
     */
    fun getTranslator(): SimulPresenter {
        return translator.value
    }

    private val translator = lazy {
        YoudaoSpeechRecognizer(speechListener)
    }
    val adapter by lazy { context?.let { VoiceTransAdapter(it) } }
    /**
     * Position -1 means no row is the current play. playTts callbacks and resetPlayback refresh a
     * row only when pos is set.
     */
    var currentPlay = CurrentPlayBean(-1, null)

    internal val ttsCallback = object : TtsAudioLoader.TtsCallback() {
        override fun onSuccess(content: String, filePath: String) {
            // Results are matched by dstContent, so audio that arrives for a row that is no longer
            // current only changes state when its text is identical to the current row's.
            if (content == currentPlay.data?.dstContent) {
                // Playback starts only while the row is still marked pending. Any audio already
                // playing is stopped first, and downloadCallback later clears the flags.
                if (currentPlay.data?.isPendPlay == true) {
                    currentPlay.data?.isPlaying = true
                    currentPlay.data?.isDowning = false
                    currentPlay.data?.isPendPlay = false
                    filePath?.let { path ->
                        try {
                            AudioPlayManager.Holder.instance.stop()
                        } catch (_: Exception) {}
                        context?.let { ctx ->
                            AudioPlayManager.Holder.instance.play(ctx, path, downloadCallback)
                        }
                    }
                }
                // The row is refreshed whether or not playback started, so its download or play
                // indicator matches the flags.
                if (currentPlay.pos != -1) {
                    adapter?.notifyItemChanged(currentPlay.pos)
                }
            }
        }

        override fun onComplete(filePath: String?) {
            // The finished audio file is deleted before the flags are reset, so the next play of
            // the same text requests its audio again.
            filePath?.let { FileShareUtils.deleteFile(context, File(it)) }
            resetPlayback()
        }
    }

    val downloadCallback = object : MediaPlayerWrapper.DownloadCallback {

        override fun onComplete() {
            resetPlayback()
        }

        override fun onError() {
            // The cached audio file is located by the name the loader derives from the language and
            // dstContent, so a failed file is removed before the next attempt.
            val code = LanguageCodes().codes[currentPlay.data?.dstCode.orEmpty().lowercase(Locale.getDefault())]
            val finalFileName = FileNameUtils.sign("$code|${currentPlay.data?.dstContent}")
            val file = FileShareUtils.getAudioFile(context, finalFileName)
            FileShareUtils.deleteFile(context, file)
            resetPlayback()
        }

    }

    /**
     * Read once when the fragment is constructed, so a change to the stored setting applies only
     * to a later instance.
     */
    val autoPlay = AudioControlSp.instance.getBoolean("key_is_auto_play", false)

    // 权限弹框
    var permissionDialog: PermissionDialog? = null

    /**
     * Clears all three play flags on the current bean and refreshes its row, but keeps pos and
     * data so the same bean stays current.
     */
    fun resetPlayback() {
        currentPlay.data?.isPlaying = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPendPlay = false
        if (currentPlay.pos != -1) {
            adapter?.notifyItemChanged(currentPlay.pos)
        }
    }

    /**
     * 长按录音前检查登录、会员与权限
     * @return 是否已处理本次长按
     */
    fun tryStartRecord(state: Int?): Boolean {
        // Only state 0 is handled. Returning true means the long press was used up by login, the
        // VIP prompt or a permission request; false lets recording go ahead.
        if (state != null && state == 0) {
            if (!UserRepository.isLoggedIn()) {
                UserRepository.loginWithOneKey(requireActivity())
            } else if (!UserRepository.isVip() && !LanguageRepository.LanguageRepositoryHolder.getInstance().hasFreeQuota()) {
                try {
                    VipPromptDialog(requireActivity(), "voice_translator").show()
                } catch (e: Exception) {
                }
            } else {
                // Both recording and storage permission must be granted; the recognizer is then
                // prepared and false is returned so the long press carries on.
                if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                ) {
                    activity?.let { getTranslator().prepare(it) }
                    return false
                }
                // The dialog is shown on Main inside lifecycleScope, and any exception from it
                // goes to the handler, which shows the request_failed toast through
                // launcher.onError.
                val launcher = CoroutineRequest<Any?>()
                launcher.block = { showPermissionDialog(this@VoiceTranslationFragment, "RECORD_AUDIO") }
                launcher.onError = { ToastUtil.show(R.string.request_failed) }
                lifecycleScope.launch(RequestExceptionHandler(launcher)) {
                    withContext(Dispatchers.Main) { launcher.block?.invoke(this) }
                }
            }
            return true
        }
        return false
    }

    /**
     * The result is delivered to StoragePermissionCallback, which receives this fragment and the
     * fragment that made the request.
     */
    fun requestStoragePermission(fragment: Fragment) {
        PermissionRequester(fragment)
            .request("android.permission.WRITE_EXTERNAL_STORAGE")
            .start(StoragePermissionCallback(this, fragment))
    }

    /**
     * Updates the label and bottom text and writes the language as JSON to VoiceLanguageSp, so the
     * next initView starts with this choice.
     */
    fun setLanguage(language: Language, isSource: Boolean) {
        if (isSource) {
            binding?.sourceLanguageText?.text = language.name
            updateBottomLabels(SupportedLanguageMap.dataMap[language.language], true)
            VoiceLanguageSp.instance.putString("voice_source_language", Gson().toJson(language))
        } else {
            binding?.targetLanguageText?.text = language.name
            updateBottomLabels(SupportedLanguageMap.dataMap[language.language], false)
            VoiceLanguageSp.instance.putString("voice_target_language", Gson().toJson(language))
        }
    }

    fun checkStoragePermission(fragment: Fragment) {
        val launcher = CoroutineRequest<Any?>()
        launcher.block = {
            if (fragment is PermissionDecDialog) {
                fragment.nameText?.text = fragment.getText(R.string.storage_permission_title)
                fragment.decText?.text = fragment.getText(R.string.storage_permission_info)
                AppCoroutineScope.scope.launch(AppCoroutineScope.context + Dispatchers.Main) {
                    requestStoragePermission(fragment)
                }
            } else if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                activity?.let { getTranslator().prepare(it) }
            } else {
                PermissionDecDialog.PermissionDecDialogFactory.newInstance(R.string.storage_permission_title, R.string.storage_permission_info)
                    .show2(childFragmentManager, object : PermissionDecDialog.ShowListener {
                        override fun onShown(dialog: PermissionDecDialog) {
                            AppCoroutineScope.scope.launch(AppCoroutineScope.context + Dispatchers.Main) {
                                requestStoragePermission(dialog)
                            }
                        }
                    })
            }
        }
        launcher.onError = { ToastUtil.show(R.string.request_failed) }
        lifecycleScope.launch(RequestExceptionHandler(launcher)) {
            withContext(Dispatchers.Main) { launcher.block?.invoke(this) }
        }
    }

    override fun onDestroyView() {
        // Teardown happens before super: the popup and playback are stopped, the player listener
        // is removed, the recent lists are saved, and the recognizer and the permission dialog are
        // released.
        popupWindow?.dismiss()
        stopPlayback()
        try {
            AudioPlayManager.Holder.instance.player.listener = null
        } catch (e: Exception) {
        }
        VoiceLanguageSp.instance.putString("voice_source_recent_history", Gson().toJson(sourceHistory))
        VoiceLanguageSp.instance.putString("voice_target_recent_history", Gson().toJson(targetHistory))
        getTranslator().onDestroy()
        permissionDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val current = binding
        // A recording still in progress is ended through the recorder itself when the page leaves
        // the foreground.
        if (current?.sourceRecorder?.recording == true) {
            current.sourceRecorder?.finishRecording()
        }
        val next = binding
        if (next?.targetRecorder?.recording == true) {
            next.targetRecorder?.finishRecording()
        }
    }

    fun playTts(bean: VoiceTransBean) {
        val hostActivity = activity ?: return
        val ctx = context ?: return
        if (!UserRepository.isLoggedIn()) {
            UserRepository.loginWithOneKey(hostActivity)
            return
        }
        // Nothing plays immediately. The result comes back through ttsCallback, which plays it
        // only if this bean is the current pending play; dstCode must be non-null here.
        TtsAudioLoader.requestTts(ctx, bean.dstCode!!, bean.dstContent, ttsCallback)
    }

    fun updateBottomLabels(data: VoiceLangeData?, isSource: Boolean) {
        // When the code is not in SupportedLanguageMap the labels are left unchanged. The
        // empty-state text follows only the source language.
        if (data != null) {
            if (isSource) {
                binding?.sourceRecorder?.text = data.bottomLangStr
                binding?.emptyLayout?.emptyText?.text = data.emptyContent
            } else {
                binding?.targetRecorder?.text = data.bottomLangStr
            }
        }
    }

    /**
     * Unlike resetPlayback, this resets every bound VoiceViewHolder directly to its idle visuals
     * and sets pos to -1, so no notifyItemChanged is made afterwards.
     */
    fun stopPlayback() {
        TtsAudioLoader.cancelUpload()
        try {
            AudioPlayManager.Holder.instance.stop()
        } catch (e: Exception) {
        }
        currentPlay.data?.isPendPlay = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPlaying = false
        adapter?.let {
            for (holder in it.boundHolders) {
                if (holder is VoiceTransAdapter.VoiceViewHolder) {
                    val animation = holder.playingView
                    animation.cancelAnimation()
                    // progress 1.0f leaves the cancelled animation on its end frame instead of a
                    // mid-frame.
                    animation.progress = 1.0f
                    holder.downloadingView.alpha = 0.0f
                    holder.playingView.alpha = 0.0f
                    holder.idleView.alpha = 1.0f
                }
            }
        }
        currentPlay.pos = -1
    }

    fun showLanguageDialog(languageCode: String, isSource: Boolean) {
        val dialog = LangChoiceDialog()
        val bundle = Bundle()
        // The mode is 1900 for the source side and 1901 for the target side, and the dialog
        // receives the matching history list to show recent choices.
        bundle.putInt("lang_mode", if (isSource) 1900 else 1901)
        bundle.putString("from_page", "from_page_voice")
        dialog.arguments = bundle
        dialog.listener = LanguageChooserCallback(this, isSource)
        dialog.showWithLanguages(childFragmentManager, languageCode, if (isSource) sourceHistory else targetHistory)
    }

    fun showPermissionDialog(fragment: Fragment, permission: String) {
        // Any dialog already showing is dismissed first, so at most one is open and the field
        // always refers to the latest one, which onDestroyView dismisses.
        if (permissionDialog?.isShowing == true) {
            permissionDialog?.dismiss()
        }
        val ctx = context ?: return
        val dialog = PermissionDialog(ctx)
        permissionDialog = dialog
        dialog.listener = VoiceTranslationCloser(fragment, this)
        permissionDialog?.show()
        // "RECORD_AUDIO" selects the audio wording; any other value gets the storage wording.
        permissionDialog?.setTitleText(
            getString(if (permission == "RECORD_AUDIO") R.string.record_audio_confirm_title else R.string.storage_confirm_title)
        )
        permissionDialog?.setInfoText(
            getString(if (permission == "RECORD_AUDIO") R.string.record_audio_confirm_info else R.string.storage_confirm_info)
        )
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val initialFlag = 0
    }
}
