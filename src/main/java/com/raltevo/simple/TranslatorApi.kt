/*
 * Retrofit service for the translation backend: fetching the language list for a target,
 * requesting speech for text as a form post, and translating a request object.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.LanguagesBean
import com.alvolor.android.menu.bean.TextTranslatorRequestBody
import com.alvolor.android.menu.bean.TranslatorResultBean
import com.alvolor.android.menu.bean.TranslatorVipWrapper
import com.alvolor.android.menu.bean.TranslatorWrapper
import com.alvolor.android.menu.bean.YoudaoTtsResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call suspends and returns its result wrapped in NetworkResult.
 */
interface TranslatorApi {
    @GET("/google/translate/languages")
    suspend fun getLanguages(
        @Query("target") target: String
    ): NetworkResult<TranslatorWrapper<LanguagesBean>>

    @POST("/api/translate/youdao/text_to_speech_v2")
    @FormUrlEncoded
    @Headers("MyNewBaseUrlName:xdplt")
    suspend fun textToSpeech(
        @Field("q") q: String,
        @Field("to") to: String,
        @Field("apiSign") apiSign: String
    ): NetworkResult<TranslatorVipWrapper<YoudaoTtsResult>>

    /**
     * The request object is serialized as the body by the configured converter.
     */
    @POST("/google/translate/v2")
    suspend fun translateText(
        @Body translateRequest: TextTranslatorRequestBody,
    ): NetworkResult<TranslatorWrapper<TranslatorResultBean>>
}
