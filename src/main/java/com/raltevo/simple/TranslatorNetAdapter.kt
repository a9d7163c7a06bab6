/*
 * Sends one text-translation request and reports the outcome through callbacks. The Retrofit
 * service is created lazily on the first call and reused afterwards. The response is a
 * NetworkResult: a failure, a missing body result, or an empty translation list all lead to
 * onFailure. Otherwise onSuccess receives the original text and the first translation only.
 */
package com.raltevo.simple

import android.util.Log
import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.bean.TextTranslatorRequestBody
import com.alvolor.android.menu.bean.TextTranslatorRequestParams

/**
 * 网络访问翻译
 */
class TranslatorNetAdapter {

    //网络访问接口
    private var translatorService: TranslatorApi? = null
    suspend fun translate(
        params: TextTranslatorRequestParams,
        onSuccess: (result: TextTranslatorBean) -> Unit,
        onFailure: () -> Unit
    ) {
        //创建请求接口
        if (translatorService == null) {
            // Built once per adapter instance, so later calls skip creating the Retrofit service.
            translatorService = ApiClient.instance.getRetrofit()
                .create(TranslatorApi::class.java)
        }
        Log.v(TAG, "to ${params.targetCode} from ${params.sourceCode}")
        Log.v(TAG, "translate ${params.content}")
        //网络请求
        val result = translatorService?.translateText(
            TextTranslatorRequestBody(
                sourceLanguage = params.sourceCode,
                targetLanguage = params.targetCode,
                text = params.content
            )
        )


        // Every branch below calls exactly one of onFailure or onSuccess. A null result can only
        // come from a null service here.
        if (result != null) {
            //检查请求结果
            when (result) {
                is NetworkResult.Failure -> {
                    //请求失败
                    onFailure()
                    // onFailure has already run before these branches, so the logging only adds
                    // the exception message or the HTTP error body for diagnosis.
                    if (result is NetworkResult.Failure.ExceptionError) {
                        //服务器通讯异常
                        val msg = result.message
                        Log.w(TAG, msg)
                    }
                    if (result is NetworkResult.Failure.HttpError) {
                        //请求失败
                        val msg = result.errorBody
                        Log.w(TAG, msg)
                    }

                }
                //请求成功
                is NetworkResult.Success -> {
                    //翻译成功
                    val data = result.body.result
                    if (data == null) {
                        //但返回数据为null
                        onFailure()

                    } else {
                        //请求翻译结果
                        val translations = data.translations

                        //只展示第一个结果
                        if (translations.isNotEmpty()) {
                            // Any extra translations in the list are ignored.
                            val translation = translations.first()
                            Log.w(TAG, "translate result ${translation.translatedText}")
                            onSuccess(
                                TextTranslatorBean(
                                    sourceContent = params.content,
                                    targetContent = translation.translatedText
                                )
                            )

                        } else {
                            //翻译结果为空数组
                           onFailure()
                        }
                    }
                }
            }
        } else {
            //请求为null
            onFailure()
        }
    }

    companion object {
        private const val TAG = "TranslatorNetAdapter"
    }
}
