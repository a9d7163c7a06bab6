/*
 * Translates one speech query and publishes the result to the view model's result sink as
 * VoiceTransData. When translatorMode equals targetLanguageCode, the query is published as its own
 * result and no request is made. Otherwise the translator network call reports success or failure
 * to analytics and to TranslateReporter, and only a successful call publishes a result.
 */
package com.raltevo.simple

import android.os.Bundle
import com.alvolor.android.menu.bean.TextTranslatorRequestParams
import com.alvolor.android.menu.module.voice.VoiceTransData

@Suppress("SameParameterValue")
internal suspend fun translateSpeech(
  viewModel: SpeechTranslateViewModel,
  translatorMode: String,
  targetLanguageCode: String,
  query: String,
  isFromUser: Boolean
) {
  // Equal codes, for example both "en", skip the network, so the source text and the result text
  // are the same query.
  if (translatorMode == targetLanguageCode) {
    viewModel.resultSink.publish(
      VoiceTransData(
        translatorMode,
        targetLanguageCode,
        query,
        query,
        isLeft = isFromUser,
        date = System.currentTimeMillis()
      )
    )
  } else {
    // Start time for the reported duration in seconds; a request taking 1500 ms is reported as
    // 1.5.
    val startTimeMs = System.currentTimeMillis()
    val translatorRequestParams = TextTranslatorRequestParams(
      translatorMode,
      targetLanguageCode,
      query
    )
    // Success reports status 1 with the translated text. Failure reports status 0 with an empty
    // result, logs a failed translate_status event and shows the network error toast, and
    // publishes nothing.
    viewModel.translatorNet.translate(
      translatorRequestParams,
      onSuccess = { result ->
        val bundle = Bundle()
        bundle.putString("page", "speech")
        bundle.putString("result", "success")
        bundle.putString("from", translatorRequestParams.sourceCode)
        bundle.putString("to", translatorRequestParams.targetCode)
        bundle.putBoolean("premium", UserRepository.isVip())
        AnalyticsReporter.reportEventWithBundle(
          AppContext.context,
          "translate_status",
          bundle
        )
        viewModel.resultSink.publish(
          VoiceTransData(
            translatorMode,
            targetLanguageCode,
            query,
            result.targetContent,
            isLeft = isFromUser,
            date = System.currentTimeMillis()
          )
        )
        TranslateReporter.reportVoiceTranslate(
          1,
          (System.currentTimeMillis() - startTimeMs).toDouble() / 1000,
          query,
          translatorMode,
          result.targetContent,
          targetLanguageCode
        )
      },
      onFailure = {
        TranslateReporter.reportVoiceTranslate(
          0,
          (System.currentTimeMillis() - startTimeMs).toDouble() / 1000,
          query,
          translatorMode,
          "",
          targetLanguageCode
        )
        val bundle = Bundle()
        bundle.putString("page", "speech")
        bundle.putString("result", "failed")
        bundle.putString("from", translatorRequestParams.sourceCode)
        bundle.putString("to", translatorRequestParams.targetCode)
        bundle.putBoolean("premium", UserRepository.isVip())
        AnalyticsReporter.reportEventWithBundle(
          AppContext.context,
          "translate_status",
          bundle
        )
        ToastUtil.show(R.string.netErrorTips)
      }
    )
  }
}
