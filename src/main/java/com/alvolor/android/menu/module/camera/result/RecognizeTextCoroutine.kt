/*
 * Sends a bitmap through the Youdao OCR translate SDK and routes the outcome back to
 * CameraResultViewModel. recognizeText resolves the language pair, encodes the bitmap as JPEG and
 * then Base64, and hands it to OcrTranslate with an OcrResultListener. Every touch of the view
 * model here, whether an empty result, a result or an error, is posted through
 * HandlerUtils.handler.
 */
package com.alvolor.android.menu.module.camera.result

import android.graphics.Bitmap
import android.text.TextUtils
import com.raltevo.simple.CameraTranslatorManager
import com.raltevo.simple.DeferredActionRunnable
import com.raltevo.simple.HandlerUtils
import com.raltevo.simple.TaskRunnable
import com.raltevo.simple.TranslateReporter
import com.youdao.sdk.app.EncryptHelper
import com.youdao.sdk.app.Language
import com.youdao.sdk.app.LanguageUtils
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.OcrTranslate
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters
import com.youdao.sdk.ydtranslate.TranslateErrorCode
import java.io.ByteArrayOutputStream

class RecognizeTextCoroutine(
    private val viewModel: CameraResultViewModel,
    private val bitmap: Bitmap,
    private val requestTag: String
) {

    /**
     * The language codes are read when this is called, so a later change does not affect this
     * request; the outcome arrives through OcrResultListener, not as a return value.
     */
    suspend fun recognizeText() {
        
        var sourceLang: Language? = LanguageUtils.getLangByCode(
            CameraTranslatorManager.instance.sourceLanguageCode
        )
        var targetLang: Language? = LanguageUtils.getLangByCode(
            CameraTranslatorManager.instance.targetLanguageCode
        )
        
        // Fall back to defaults for unknown codes
        if (sourceLang == null) sourceLang = Language.AUTO
        if (targetLang == null) targetLang = Language.CHINESE
        
        val parameters = OcrTranslateParameters.Builder()
            .timeout(10000) // OCR Timeout
            .from(sourceLang)
            .to(targetLang)
            .serverRender(true)
            .build()

        // Convert Bitmap to Base64
        val baos = ByteArrayOutputStream()
        // The upload is JPEG at quality 80, below the 100 that SaveImageDialogListener uses when
        // writing a file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        val bytes = baos.toByteArray()
        baos.close()
        
        val base64: String = EncryptHelper.getBase64(bytes)
        // An empty encoding posts the empty-result event and sends no request.
        if (TextUtils.isEmpty(base64)) {
            HandlerUtils.handler.post { viewModel.eventFlow.value = CameraResultEvent.ShowEmptyResultEvent() }
            return
        }
            
        // Call SDK
        OcrTranslate.getInstance(parameters).lookup(base64, "YouDaoOcr", OcrResultListener(viewModel, requestTag))
    }

    /**
     * Holds the view model and tag for one lookup and passes both unchanged into the posted
     * runnables.
     */
    class OcrResultListener(
        private val viewModel: CameraResultViewModel,
        private val requestTag: String
    ) : OcrTranslateListener {
        
        /**
         * Only a non-null result is posted; a null result posts nothing, whatever the error string
         * says.
         */
        override fun onResult(result: OCRTranslateResult?, uuid: String?, error: String?) {
            if (result != null) {
                HandlerUtils.handler.post(TaskRunnable(requestTag, result, 1, viewModel))
            }
        }

        override fun onError(errorCode: TranslateErrorCode?, uuid: String?) {
            // Posts the failure handling first, then reports with empty texts and the language
            // codes read now, which may differ from those the request used.
            HandlerUtils.handler.post(DeferredActionRunnable(viewModel, 2))
            
            TranslateReporter.reportPictureTranslate(
                "", CameraTranslatorManager.instance.sourceLanguageCode,
                "", CameraTranslatorManager.instance.targetLanguageCode, 0
            )
        }
    }
}
