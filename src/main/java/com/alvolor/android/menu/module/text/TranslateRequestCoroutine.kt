/*
 * Sends one text translation through the view model's state holder and handles the outcome in two
 * callback classes. The request is built from the view model's current source and target codes
 * plus the input text captured at construction. On success, the result is reported to analytics
 * and the translate reporter, free users are charged one use and told how many remain, a follow-up
 * task is launched on the main dispatcher, and a series of UI events switches the screen to result
 * mode. On failure, both reports are sent with a failed status and a toast is shown.
 */
package com.alvolor.android.menu.module.text

import android.os.Bundle
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.bean.TextTranslatorRequestParams
import com.raltevo.simple.AnalyticsReporter
import com.raltevo.simple.TranslateReporter
import com.raltevo.simple.AppContext
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.DispatcherProvider
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.RequestTask
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.TranslationResultCompletion
import com.raltevo.simple.TranslationResultErrorHandler
import com.raltevo.simple.TranslationResultTask
import com.raltevo.simple.UserRepository
import androidx.lifecycle.viewModelScope

class TranslateRequestCoroutine(private val viewModel: TextTranslationViewModel, private val inputText: String) {
    suspend operator fun invoke() {

        viewModel.run {
            // A source code of "-1", the placeholder LanguageSelectionHandler assigns when no
            // language matches, is sent as an empty string, and any other code is passed through
            // unchanged.
            val requestParams = TextTranslatorRequestParams(
                if (sourceLanguageCode == "-1") "" else sourceLanguageCode,
                targetLanguageCode, inputText
            )
            // Both callbacks receive the same params object, so analytics report the codes
            // actually sent, for example from "" rather than "-1".
            stateHolder.translate(requestParams, TranslateSuccessCallback(requestParams, this, inputText), TranslateFailureCallback(requestParams, this, inputText))
        }
    }

    class TranslateSuccessCallback(private val params : TextTranslatorRequestParams, private val viewModel: TextTranslationViewModel,private val inputText: String):
        (TextTranslatorBean) -> Unit {
        override fun invoke(result: TextTranslatorBean) {
            // Analytics use the codes from params, while TranslateReporter below reads the view
            // model's current codes, which can still be "-1".
            val fromV = params.sourceCode
            val toV = params.targetCode
            val bundle = Bundle().apply {
                putString("page", "text")
                putString("result", "success")
                putString("from", fromV)
                putString("to", toV)
                putBoolean("premium", UserRepository.isVip())
            }
            AnalyticsReporter.reportEventWithBundle(AppContext.context, "translate_status", bundle)

            // The success path passes 1 and the real result, and the failure callback passes 0 and
            // an empty string.
            TranslateReporter.reportTextTranslate(
                1,
                inputText,
                viewModel.sourceLanguageCode,
                result.targetContent,
                viewModel.targetLanguageCode
            )

            result.targetContent
            // Only non-VIP users are charged. The used count is incremented before the remaining
            // count is read, so when it reaches 0 the daily-limit text is shown instead of the
            // count.
            if (!UserRepository.isVip()) {
                with(LanguageRepository.instance) {
                    incrementFreeUsedCount()
                    val remainingCount = getRemainingFreeCount()
                    if (remainingCount > 0) {
                        val message = AppContext.getQuantityString(remainingCount)
                        viewModel.uiState.value = TextEvent.ShowToastEvent(message)
                    } else {
                        viewModel.uiState.value = TextEvent.ShowToastEvent(AppContext.getString(R.string.star_daily_limit))
                    }
                }
            }

            with(viewModel) {
                // The cached-result flag is set before the follow-up task is launched.
                hasCachedResult = true

                // Follow-up request for the translated result, run on the main dispatcher
                val scope = viewModelScope
                val mainDispatcher = DispatcherProvider.main
                // The follow-up runs TranslationResultTask with this view model and result, routes
                // errors to TranslationResultErrorHandler and finishes with the shared completion
                // instance. It is launched in viewModelScope, so it is cancelled when the view
                // model is cleared.
                val request = CoroutineRequest<Any?>()
                request.block = TranslationResultTask(this, result, null)
                request.onError = TranslationResultErrorHandler(this)
                request.onComplete = TranslationResultCompletion.instance
                CoroutineLauncher.launch(scope, RequestExceptionHandler(request), 0, RequestTask(mainDispatcher, request, null), 2)

                // Both fields come from the returned result rather than from inputText, so they
                // hold the text the service echoed back and the text it produced.
                lastQuery = result.sourceContent
                translatedText = result.targetContent

                // The result view is reached in this order: loading, title and translate button
                // hidden, input refocused, input area updated, history list emptied, result shown
                // under the target language name, then the VIP entry and collect result hidden.
                uiState.value = TextEvent.ShowLoadingEvent(false)
                uiState.value = TextEvent.ShowTopTitleEvent(false)
                uiState.value = TextEvent.ShowButtonTranslatorEvent(false, false)
                uiState.value = TextEvent.ChangeInputFocusEvent()

                uiState.value = TextEvent.UpdateInputAreaStatusUIEvent(sourceLanguageName, true, true)
                uiState.value = TextEvent.ShowHistoryListEvent(arrayListOf(), false)
                uiState.value = TextEvent.ShowTranslatorResultEvent(true, targetLanguageName, result.targetContent)
                uiState.value = TextEvent.ShowVipEntryEvent(false, false)
                uiState.value = TextEvent.ShowCollectResultEvent(false)
            }
        }
    }

    /**
     * Runs when translation fails. It receives no error details, so both reports and the toast are
     * the same for every failure.
     */
    class TranslateFailureCallback(private val params: TextTranslatorRequestParams, private val viewModel: TextTranslationViewModel,private val inputText: String) : () -> Unit {
        override fun invoke() {

            viewModel.run {
                TranslateReporter.reportTextTranslate(0, inputText, viewModel.sourceLanguageCode, "", viewModel.targetLanguageCode)
                val fromV = params.sourceCode
                val toV = params.targetCode
                val bundle = Bundle().apply {
                    putString("page", "text")
                    putString("result", "failed")
                    putString("from", fromV)
                    putString("to", toV)
                    putBoolean("premium", UserRepository.isVip())
                }
                AnalyticsReporter.reportEventWithBundle(AppContext.context, "translate_status", bundle)

                // Loading is hidden before the failure toast. The input and result areas are left
                // as they were.
                uiState.value = TextEvent.ShowLoadingEvent(false)
                uiState.value = TextEvent.ShowToastEvent(AppContext.getString(R.string.ts_translator_failed))
            }
        }

    }

}
