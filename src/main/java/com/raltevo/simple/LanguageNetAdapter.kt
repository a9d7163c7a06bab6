package com.raltevo.simple

import android.util.Log
import com.google.gson.Gson
import com.alvolor.android.menu.bean.Language

/**
 * 网络获取语言列表 (GET /google/translate/languages?target=), named in the target language.
 */
class LanguageNetAdapter {

    interface LanguageCallback {
        fun onSuccess(languages: List<Language>)

        fun onError()

        fun onNoResponse()
    }

    private var translatorService: TranslatorApi? = null

    /**
     * A failure or a success without a result ends in onError; no answer at all in onNoResponse.
     */
    suspend fun loadLanguages(target: String, callback: LanguageCallback) {
        if (translatorService == null) {
            translatorService = ApiClient.instance.getRetrofit().create(TranslatorApi::class.java)
        }
        when (val result = translatorService?.getLanguages(target)) {
            null -> callback.onNoResponse()
            is NetworkResult.Failure -> {
                Log.w(TAG, result.toString())
                callback.onError()
            }
            is NetworkResult.Success -> {
                val languages = result.body.result?.languages
                if (languages == null) callback.onError() else {
                    // Kept for the dialogs and cached for the next start (LoadLanguagesTask reads it).
                    LanguageFactory.LanguageUtilsHolder.getInstance().items.apply { clear(); addAll(languages) }
                    AllLanguageSp.instance.putString("all_language_list", Gson().toJson(languages))
                    callback.onSuccess(languages)
                }
            }
        }
    }

    companion object {
        private const val TAG = "LanguageNetAdapter"
    }
}
