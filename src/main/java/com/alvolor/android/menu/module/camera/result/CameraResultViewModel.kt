/*
 * Turns camera-result screen actions into events on one state flow, and keeps the recognised and
 * translated text that copy, share and edit read. handleAction is the single entry point.
 * ShowOriginalPhotoAction should come before DoOcrAction because it stores imagePath, which both
 * the OCR cache key and refreshImage read. OCR output comes either from the manager's cache or
 * from a launched RecognizeTextCoroutine job, and handleOcrResult rebuilds both text fields from a
 * result. Language changes update the shared CameraTranslatorManager instance and its history,
 * emit the new language pair, then call refreshImage so the view is sent the photo again.
 */
package com.alvolor.android.menu.module.camera.result

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.R
import com.raltevo.simple.AppContext
import com.raltevo.simple.CameraTranslatorManager
import com.raltevo.simple.LanguageFactory
import com.raltevo.simple.TranslateReporter
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * @Description 摄像翻译的viewModel
 */
class CameraResultViewModel(app: Application) : AndroidViewModel(app) {

    // 译文区域文字
    var translatedText: String = ""

    // 原文区域文字
    var originalText: String = ""

    // 原图路径
    var imagePath: String = ""

    // 有道翻译工作协程
    var translateJob: Job? = null

    /**
     * Every event below is set as this flow's value. The seed value is a toast event with an
     * empty message.
     */
    val eventFlow = MutableStateFlow<CameraResultEvent>(CameraResultEvent.ShowToastEvent(""))

    /**
     * Emits with tryEmit. On a MutableStateFlow this always succeeds and replaces the current
     * value, but a value equal to the current one reaches no collector.
     */
    fun handleAction(viewAction: ViewAction) {
        when (viewAction) {
            is ViewAction.ShowOriginalPhotoAction -> {
                val path = viewAction.path
                // An empty path is ignored: imagePath keeps its old value and nothing is emitted.
                if (!TextUtils.isEmpty(path)) {
                    this.imagePath = path
                    eventFlow.tryEmit(CameraResultEvent.ShowOriginalPhotoEvent(path))
                }
            }
            is ViewAction.DoOcrAction -> {
                val bitmap = viewAction.bitmap
                // A null bitmap goes straight to the empty-result event, without looking in the
                // cache.
                if (bitmap == null) {
                    eventFlow.tryEmit(CameraResultEvent.ShowEmptyResultEvent())
                } else {
                    // The key joins the stored path and both language codes, e.g.
                    // "/img/a.jpg-en-zh-CHS". A cached result is therefore reused only for the
                    // same photo and the same language pair, and changing either language needs a
                    // new recognition.
                    val key = imagePath + "-" + CameraTranslatorManager.instance.sourceLanguageCode + "-" +
                            CameraTranslatorManager.instance.targetLanguageCode
                    val cacheResult = CameraTranslatorManager.instance.ocrResultCache[key]
                    if (cacheResult != null) {
                        // On a cache hit the result is rendered synchronously, and any running job
                        // is left as it is.
                        handleOcrResult(cacheResult)
                    } else {
                        try {
                            //取消之前的翻译任务
                            translateJob?.cancel()
                            // Cancelling first lets a newer request replace an older one. The job
                            // runs in viewModelScope, so it also ends when the view model is
                            // cleared.
                            translateJob = viewModelScope.launch { RecognizeTextCoroutine(this@CameraResultViewModel, bitmap, key).recognizeText() }
                        } catch (e: Exception) {
                            // Only exceptions thrown while cancelling or launching reach this
                            // catch, because errors inside the launched coroutine do not propagate
                            // here. The failure is reported with empty texts and status 0, while
                            // handleOcrResult reports status 1.
                            TranslateReporter.reportPictureTranslate(
                                "",CameraTranslatorManager.instance.sourceLanguageCode,"",
                                CameraTranslatorManager.instance.targetLanguageCode,0)
                            e.message
                            eventFlow.tryEmit(CameraResultEvent.ShowEmptyResultEvent())
                        }
                    }
                }
            }
            is ViewAction.CopyAction -> {
                // translatedText is filled only by handleOcrResult. Before any result, or after a
                // result with no regions, a failure toast is shown instead. The return leaves
                // handleAction entirely.
                if (TextUtils.isEmpty(translatedText)) {
                    val noResultStr = AppContext.getString(R.string.ts_translator_failed)
                    eventFlow.tryEmit(CameraResultEvent.ShowToastEvent(noResultStr))
                    return
                }
                val log = "copy"
                TranslateReporter.reportPictureProcess(translatedText,log)
                eventFlow.tryEmit(CameraResultEvent.CopyResultEvent(translatedText))
            }
            is ViewAction.ShareAction -> {
                if (TextUtils.isEmpty(translatedText)) {
                    val noResultStr = AppContext.getString(R.string.ts_translator_failed)
                    eventFlow.tryEmit(CameraResultEvent.ShowToastEvent(noResultStr))
                    return
                }
                val log = "share"
                TranslateReporter.reportPictureProcess(translatedText,log)
                eventFlow.tryEmit(CameraResultEvent.ShareResultEvent(translatedText))
            }
            is ViewAction.EditAction -> {

                // Edit needs both texts. Otherwise the action is ignored, with no event and no
                // report.
                if (!TextUtils.isEmpty(originalText) && !TextUtils.isEmpty(translatedText)) {
                    val log = "edit"
                    TranslateReporter.reportPictureProcess(translatedText,log)
                    val targetLanguageCode = CameraTranslatorManager.instance.targetLanguageCode
                    var youDaoTargetLanguageCode = targetLanguageCode
                    // Only the part before the first hyphen is passed on, e.g. "zh-CHS" becomes
                    // "zh". Codes without a hyphen pass unchanged.
                    if (targetLanguageCode.contains("-")) {
                        val split = targetLanguageCode.split("-").toTypedArray()
                        youDaoTargetLanguageCode = split[0]
                    }
                    eventFlow.tryEmit(CameraResultEvent.StartEditedEvent(originalText, translatedText, youDaoTargetLanguageCode))
                }
            }
            is ViewAction.SwapLanguagesAction -> {
                // 交换语言
                val cacheTargetLanguageCode = CameraTranslatorManager.instance.targetLanguageCode

                //先将待翻译设置成目标语言
                CameraTranslatorManager.instance.setTargetLanguageCode(CameraTranslatorManager.instance.sourceLanguageCode)
                // The old target code was saved beforehand because setTargetLanguageCode
                // overwrites it. The names below are swapped the same way, through a temporary.
                CameraTranslatorManager.instance.sourceLanguageCode = cacheTargetLanguageCode

                //数据对调
                val tempTargetLanguageName = CameraTranslatorManager.instance.targetLanguageName
                CameraTranslatorManager.instance.setTargetLanguageName(CameraTranslatorManager.instance.sourceLanguageName)
                CameraTranslatorManager.instance.setSourceLanguageName(tempTargetLanguageName)

                //翻译目标语言
                val showLanguageName = CameraTranslatorManager.instance.targetLanguageName
                val showLanguageCode = CameraTranslatorManager.instance.sourceLanguageName

                val logTargetLanguageName = CameraTranslatorManager.instance.targetLanguageName
                val logTargetLanguageCode = CameraTranslatorManager.instance.sourceLanguageName
                // ShowLanguageEvent takes the target name first and the source name second. Both
                // are read after the swap.
                eventFlow.tryEmit(CameraResultEvent.ShowLanguageEvent(
                        logTargetLanguageName, logTargetLanguageCode))

                //将语言添加至记录
                CameraTranslatorManager.instance.saveLanguagePair(
                    CameraTranslatorManager.instance.sourceLanguageCode,
                    CameraTranslatorManager.instance.sourceLanguageName,
                    CameraTranslatorManager.instance.targetLanguageCode,
                    CameraTranslatorManager.instance.targetLanguageName
                )
                // Re-sends the stored photo, or the empty event if no path is stored.
                refreshImage()
            }
            is ViewAction.ShowSourceLanguageAction -> {
                // 显示选择待翻译语言页面
                val sourceCode = CameraTranslatorManager.instance.sourceLanguageCode
                eventFlow.tryEmit(CameraResultEvent.ShowSourceLanguageSelectDialogEvent(sourceCode))
            }
            is ViewAction.ShowTargetLanguageAction -> {
               // 显示选择目标语言页面
                val targetCode = CameraTranslatorManager.instance.targetLanguageCode
                eventFlow.tryEmit(CameraResultEvent.ShowTargetLanguageSelectDialogEvent(targetCode))
            }
            is ViewAction.SourceLanguageAfterSelectAction -> {
                // 已选择待翻译语言
                val selectedLanguage = viewAction.language.language
                val isRecentList = viewAction.isRecentList
                // Choosing the current source again does nothing: no event, no history change, no
                // refresh.
                if (!TextUtils.equals(selectedLanguage, CameraTranslatorManager.instance.sourceLanguageCode)) {
                    //选择的待翻译语言的langCode
                    CameraTranslatorManager.instance.sourceLanguageCode = viewAction.language.language
                    CameraTranslatorManager.instance.setSourceLanguageName(viewAction.language.name)

                    //如果待翻译不是中文，自动将目标语言设置成中文
                    if (!TextUtils.equals(CameraTranslatorManager.instance.sourceLanguageCode, "zh-CHS")) {

                        // Any source other than zh-CHS forces the target to zh-CHS and adds it to
                        // target history. Choosing zh-CHS as the source leaves the target as it
                        // was.
                        CameraTranslatorManager.instance.targetLanguageCode="zh-CHS"
                        CameraTranslatorManager.instance.setTargetLanguageName(AppContext.getString(R.string.ts_yd_zh_chs))

                        CameraTranslatorManager.instance.addTargetHistoryByCode(
                            CameraTranslatorManager.instance.targetLanguageCode, CameraTranslatorManager.instance.targetLanguageName)
                    }

                    //刷新待翻译的语言显示页面
                    val showLanguageName = CameraTranslatorManager.instance.targetLanguageName
                    val showLanguageCode = CameraTranslatorManager.instance.sourceLanguageName
                    // Emitted after the possible target change, so the label pair shows both
                    // updates.
                    eventFlow.tryEmit(CameraResultEvent.ShowLanguageEvent(showLanguageName, showLanguageCode))
                    //存储待翻译用户选定的语言及对应的langCode
                    CameraTranslatorManager.instance.saveSourceLanguageByCode(CameraTranslatorManager.instance.sourceLanguageCode, CameraTranslatorManager.instance.sourceLanguageName)

                    // A pick from the recent list is moved to the top of source history. A new
                    // pick is added, unless LanguageFactory flags its code as a detect language,
                    // in which case it is never added here.
                    if (isRecentList) {
                        // 如果是从最近记录列表中获得的语言，那么需要将其放置在最前面
                        CameraTranslatorManager.instance.moveSourceHistoryToTopByCode(
                            CameraTranslatorManager.instance.sourceLanguageCode, CameraTranslatorManager.instance.sourceLanguageName)
                    } else {
                        if (!LanguageFactory.isDetectLanguage(viewAction.language.language)) {
                            CameraTranslatorManager.instance.addSourceHistoryByCode(
                                CameraTranslatorManager.instance.sourceLanguageCode, CameraTranslatorManager.instance.sourceLanguageName)
                        }
                    }
                    refreshImage()
                }
            }
            is ViewAction.TargetLanguageAfterSelectAction -> {
                // 已选择目标语言
                val selectedLanguage = viewAction.language.language
                val isRecentList = viewAction.isRecentList
                // Same no-op rule for the target, but the source is never changed in this branch.
                if (!TextUtils.equals(selectedLanguage, CameraTranslatorManager.instance.targetLanguageCode)) {
                    CameraTranslatorManager.instance.setTargetLanguageCode(viewAction.language.language)
                    CameraTranslatorManager.instance.setTargetLanguageName(viewAction.language.name)
                    val showLanguageName = CameraTranslatorManager.instance.targetLanguageName
                    val showLanguageCode = CameraTranslatorManager.instance.sourceLanguageName
                    eventFlow.tryEmit(CameraResultEvent.ShowLanguageEvent(
                            showLanguageName, showLanguageCode))
                    //存储目标语言用户选定的语言及对应的langCode
                    CameraTranslatorManager.instance.saveTargetLanguageByCode(CameraTranslatorManager.instance.targetLanguageCode, CameraTranslatorManager.instance.targetLanguageName)
                    if (!isRecentList) {
                        CameraTranslatorManager.instance.addTargetHistoryByCode(
                            CameraTranslatorManager.instance.targetLanguageCode, CameraTranslatorManager.instance.targetLanguageName)
                    } else {
                        // 如果是从最近记录列表中获得的语言，那么需要将其放置在最前面
                        CameraTranslatorManager.instance.moveTargetHistoryToTopByCode(
                            CameraTranslatorManager.instance.targetLanguageCode, CameraTranslatorManager.instance.targetLanguageName)
                    }
                    // Each language branch emits ShowLanguageEvent just before this call, so the
                    // flow's value differs from the photo event that follows, and that event is
                    // delivered even for an unchanged path.
                    refreshImage()
                }
            }
        }
    }

    /**
     * Both fields are reset first, so a result with null regions leaves them empty. Each region
     * adds one line to each field, e.g. two regions give "A⏎B⏎" and "a⏎b⏎", where ⏎ is the
     * platform line separator. This keeps original and translation line by line.
     */
    fun handleOcrResult(its: OCRTranslateResult) {
        originalText = ""
        translatedText = ""
        its.regions?.let {
            for (ocrRegion in it) {
                originalText = "$originalText${ocrRegion.context}${System.lineSeparator()}"
                translatedText = "$translatedText${ocrRegion.tranContent}${System.lineSeparator()}"
            }
        }
        // Reported with status 1 even when the result had no regions.
        TranslateReporter.reportPictureTranslate(
            originalText,
            CameraTranslatorManager.instance.sourceLanguageCode,
            translatedText,
            CameraTranslatorManager.instance.targetLanguageCode,
            1
        )
        // The rendered image becomes a data URI: the JPEG base64 prefix followed by renderImage as
        // it stands.
        val renderImagePrefix = "data:image/jpg;base64,"
        var url = renderImagePrefix
        url += its.renderImage
        val event = CameraResultEvent.ShowYouDaoOcrResultEvent(url)
        eventFlow.tryEmit(event)
    }

    //重新加载更新翻译结果
    fun refreshImage() {
        // An empty path gives the empty-result event. Otherwise the stored path is re-emitted as a
        // new ShowOriginalPhotoEvent.
        if (TextUtils.isEmpty(imagePath)) {
            eventFlow.tryEmit(CameraResultEvent.ShowEmptyResultEvent())
        } else {
            this.imagePath.let {
                if (!TextUtils.isEmpty(it)) {
                    this.imagePath = it
                    eventFlow.tryEmit(CameraResultEvent.ShowOriginalPhotoEvent(imagePath))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The job may still be running after its owner is gone, so it is cancelled explicitly
        // along with the scope.
        translateJob?.cancel()
    }
}
