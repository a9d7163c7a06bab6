/*
 * Sends translation statistics for speech, picture, text and voice to a backend through a Retrofit
 * DocumentService. Each report method builds a fresh string map with an event key and its fields,
 * then passes it to sendEvent. sendEvent adds a timestamp plus VIP and login flags and launches
 * the upload on a shared scope without waiting for it.
 */
package com.raltevo.simple

import kotlinx.coroutines.launch

object TranslateReporter {

    /**
     * Built on the first sendEvent call rather than when the object loads.
     */
    private lateinit var service: DocumentService

    /**
     * Writes into the caller's map, so ts, vip and wechat overwrite any keys of those names passed
     * in. The wechat value is the login flag as "true" or "false".
     */
    fun sendEvent(params: MutableMap<String, String>) {
        val isUserLogin = UserRepository.isLoggedIn()
        params["ts"] = System.currentTimeMillis().toString()
        params["vip"] = UserRepository.isVip().toString()
        params["wechat"] = "" + isUserLogin
        if (!::service.isInitialized) {
            service = ApiClient.instance.getRetrofit().create(DocumentService::class.java)
        }
        // The logging handler drops failed reports, and the caller never waits for the upload.
        DispatcherHolder.scope.launch(DispatcherHolder.exceptionHandler) {
            service.reportTranslate(tTTranslateStatistic = params)
        }
    }

    /**
     * The result is sent as decimal text and the duration as Double text, so 1.5 becomes "1.5".
     */
    fun reportSpeechTranslate(
        result: Int,
        voiceDuration: Double,
        originalText: String,
        originalLanguage: String,
        targetText: String,
        targetLanguage: String
    ) {
        val params = mutableMapOf<String, String>()
        params["key"] = "translator_translate_si"
        params["result"] = "$result"
        params["voiceDuration"] = "$voiceDuration"
        params["originalText"] = originalText
        params["originalLanguage"] = originalLanguage
        params["targetText"] = targetText
        params["targetLanguage"] = targetLanguage
        sendEvent(params)
    }

    /**
     * Besides the shared fields, process reports carry only the target text and a caller-supplied
     * type string.
     */
    fun reportSpeechProcess(targetText: String, type: String) {
        val params = mutableMapOf<String, String>()
        params["key"] = "translator_process_si"
        params["targetText"] = targetText
        params["type"] = type
        sendEvent(params)
    }

    /**
     * Unlike the speech, text and voice reports, result comes last in this parameter list, but the
     * map keys match theirs.
     */
    fun reportPictureTranslate(
        originalText: String,
        originalLanguage: String,
        targetText: String,
        targetLanguage: String,
        result: Int,
    ) {
        val params = mutableMapOf<String, String>()
        params["key"] = "translator_translate_pic"
        params["result"] = "$result"
        params["originalText"] = originalText
        params["originalLanguage"] = originalLanguage
        params["targetText"] = targetText
        params["targetLanguage"] = targetLanguage
        sendEvent(params)
    }

    fun reportPictureProcess(targetText: String, type: String) {
        val params = mutableMapOf<String, String>()
        params["key"] = "translator_process_pic"
        params["targetText"] = targetText
        params["type"] = type
        sendEvent(params)
    }

    fun reportTextTranslate(
        result: Int,
        originalText: String,
        originalLanguage: String,
        targetText: String,
        targetLanguage: String
    ) {
        val params = mutableMapOf<String, String>()
        params["key"] = "translator_translate_text"
        params["result"] = "$result"
        params["originalText"] = originalText
        params["originalLanguage"] = originalLanguage
        params["targetText"] = targetText
        params["targetLanguage"] = targetLanguage
        sendEvent(params = params)
    }

    fun reportTextProcess(targetText: String, type: String) {
        val params = mutableMapOf<String, String>()
        params["key"] = "translator_process_text"
        params["targetText"] = targetText
        params["type"] = type
        sendEvent(params = params)
    }

    /**
     * Sends the same fields as reportSpeechTranslate under the voice event key.
     */
    fun reportVoiceTranslate(
        result: Int,
        voiceDuration: Double,
        originalText: String,
        originalLanguage: String,
        targetText: String,
        targetLanguage: String
    ) {
        val params = mutableMapOf<String, String>()
        params["key"] = "translator_translate_voice"
        params["result"] = "$result"
        params["voiceDuration"] = "$voiceDuration"
        params["originalText"] = originalText
        params["originalLanguage"] = originalLanguage
        params["targetText"] = targetText
        params["targetLanguage"] = targetLanguage
        sendEvent(params)
    }


    fun reportVoiceProcess(targetText: String, type: String) {
        val params = mutableMapOf<String, String>()
        params["key"] = "translator_process_voice"
        params["targetText"] = targetText
        params["type"] = type
        sendEvent(params = params)
    }
}
