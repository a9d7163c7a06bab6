package com.raltevo.simple

import com.alvolor.android.menu.bean.LanguagesBean
import com.alvolor.android.menu.bean.TextTranslatorRequestBody
import com.alvolor.android.menu.bean.TranslatorResultBean
import com.alvolor.android.menu.bean.TranslatorVipWrapper
import com.alvolor.android.menu.bean.TranslatorWrapper
import com.alvolor.android.menu.bean.YoudaoTtsResult

/**
 * Every call suspends and returns its result wrapped in ApiResult.
 */
interface TranslatorApi {
    @GetRequest("/google/translate/languages")
    suspend fun getLanguages(
        @QueryParam("target") target: String
    ): ApiResult<TranslatorWrapper<LanguagesBean>>

    /**
     * Sent form-encoded with fields q, to and apiSign plus the extra request header; translateText
     * sends a request object body instead.
     */
    @PostRequest("/api/translate/youdao/text_to_speech_v2")
    @FormEncoded
    @RequestHeaders("MyNewBaseUrlName:xdplt")
    suspend fun textToSpeech(
        @FormField("q") q: String,
        @FormField("to") to: String,
        @FormField("apiSign") apiSign: String
    ): ApiResult<TranslatorVipWrapper<YoudaoTtsResult>>

    @PostRequest("/google/translate/v2")
    suspend fun translateText(
        @BodyParam translateRequest: TextTranslatorRequestBody,
    ): ApiResult<TranslatorWrapper<TranslatorResultBean>>
}
