/*
 * Fetches text-to-speech audio for a language and text, caches it as a file and reports progress
 * through a TtsCallback. requestTts cancels any earlier job, maps the language code, checks a
 * cache file keyed by code and text, and otherwise runs fetchAudio on the IO dispatcher.
 * fetchAudio gets an audio URL from the API, streams the bytes into a temporary file and moves it
 * onto the cache file.
 */
package com.raltevo.simple

import android.content.Context
import android.util.Log
import com.alvolor.android.menu.bean.TranslatorVipWrapper
import com.alvolor.android.menu.bean.YoudaoTtsResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

internal object TtsAudioLoader {
    private const val TAG = "TtsUpLoadManger"
    private const val STR_KEY_SIGN = "YOUR_SIGN_SALT"
    private const val BUFFER_SIZE = 8192

    /**
     * Latest request; replaced by each requestTts call and cancelled by cancelUpload, so only one
     * request runs at a time.
     */
    private var job: Job? = null
    private val scope = MainScope()
    private val mApi: TranslatorApi by lazy {
        ApiClient.instance.getRetrofit().create(TranslatorApi::class.java)
    }
    private val mDownloadApi: DocumentService by lazy {
        ApiClient.instance.getRetrofit().create(DocumentService::class.java)
    }

    /**
     * Returns the saved file's absolute path, or null on a failed request, response or download;
     * exceptions propagate after the temp file is removed.
     */
    private suspend fun fetchAudio(
        languageCode: String,
        text: String,
        file: File
    ): String? {
        val sign = FileNameUtils.sign(text + STR_KEY_SIGN)
        val resultJson = mApi.textToSpeech(
            text, languageCode, sign
        )

        if (resultJson !is NetworkResult.Success) {
            val errorMsg = resultJson.toString()
            Log.d(TAG, "请求语音tts失败 $errorMsg")
            return null
        }

        val wrapper: TranslatorVipWrapper<YoudaoTtsResult> = resultJson.body
        val errorCode = wrapper.ret
        val serverTime = wrapper.serverTime
        val body = wrapper.result.toString()
        Log.d(TAG, "请求语音tts结果 错误码：$errorCode, 服务器时间：$serverTime, \n$body")
        if (!wrapper.isSuccessful()) {
            Log.d(TAG, "请求语音tts失败 错误码：$errorCode")
            return null
        }
        return (wrapper.result as YoudaoTtsResult?)?.let { youdaoTTSResult ->
            val audioUrl = youdaoTTSResult.audioUrl
            // Audio is downloaded only when the result reports error code 0 and a non-blank URL.
            if (youdaoTTSResult.errorCode == 0 && !audioUrl.isNullOrBlank()) {
                Log.d(TAG, "语音tts读取成功 $audioUrl")
                // Writing into a sibling .tmp file keeps a partial download from ever appearing
                // under the cache name that requestTts treats as complete.
                val tmp = File(file.absolutePath + ".tmp")
                try {
                    if (tmp.exists()) {
                        tmp.delete()
                    }
                    val inputStream = mDownloadApi.downloadDocument(audioUrl).byteStream()
                    inputStream.use { input ->
                        FileOutputStream(tmp).use { output ->
                            val buffer = ByteArray(BUFFER_SIZE)
                            while (true) {
                                // Checking per chunk lets cancelUpload or a newer request stop a
                                // long download between 8192-byte reads.
                                currentCoroutineContext().ensureActive()
                                val byteCount = input.read(buffer)
                                if (byteCount <= 0) break
                                output.write(buffer, 0, byteCount)
                            }
                            output.flush()
                        }
                    }
                    if (!tmp.exists() || tmp.length() <= 0) {
                        tmp.delete()
                        return null
                    }
                    if (file.exists()) file.delete()
                    // When rename fails, the bytes are copied and the temp file removed; a copy
                    // that leaves the target missing or empty yields null.
                    if (!tmp.renameTo(file)) {
                        Log.d(TAG, "重命名失败，复制临时文件 ${tmp.path}")
                        tmp.inputStream().use { i -> file.outputStream().use { o -> i.copyTo(o) } }
                        tmp.delete()
                        if (!file.exists() || file.length() <= 0) return null
                    }
                    Log.d(TAG, "audio保存路径: ${file.path}")
                    file.absolutePath
                } catch (e: Exception) {
                    if (tmp.exists()) tmp.delete()
                    throw e
                }
            } else {
                Log.d(TAG, "语音tts读取异常 ${youdaoTTSResult.errorCode}, ${youdaoTTSResult.msg}, ${youdaoTTSResult.audioUrl}")
                null
            }
        }
    }


    fun cancelUpload() {
        job?.cancel()
    }

    fun requestTts(context: Context?, languageCode: String, text: String?, callback: TtsCallback?) {
        job?.cancel()
        job = scope.launch {
            callback?.onPrepare()
            // The caller's code is lowercased before indexing the code table, so "EN" finds the
            // "en" entry; an unknown language yields an empty code.
            val code = if (languageCode.isEmpty()) "" else (LanguageCodes().codes[languageCode.lowercase(Locale.getDefault())] as String?).orEmpty()
            if (code.isEmpty() || text.isNullOrBlank() || context == null) {
                callback?.onComplete(null)
                return@launch
            }
            // Cache name comes from signing "code|text", so each language and text pair maps to
            // one file.
            val file = FileShareUtils.getAudioFile(context, FileNameUtils.sign("$code|$text")) ?: run {
                callback?.onComplete(null)
                return@launch
            }
            if (file.exists() && file.length() > 0) {
                Log.d(TAG, "存在的audio路径: ${file.path}")
                callback?.onSuccess(text, file.path)
                return@launch
            }
            try {
                val result = withContext(DispatcherProvider.io) {
                    fetchAudio(code, text, file)
                }
                // Stops here if the job was cancelled while fetching, so a superseded request
                // reports nothing.
                coroutineContext.ensureActive()
                if (result != null) {
                    callback?.onSuccess(text, result)
                } else {
                    callback?.onComplete(file.absolutePath)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of reporting
                // failure.
                throw e
            } catch (e: Exception) {
                Log.d(TAG, "请求音频获取直接异常 ${e.message}")
                // Reports only when the job is still active or absent from the context.
                if (coroutineContext[Job]?.isActive != false) {
                    callback?.onComplete(file.absolutePath)
                }
            }
        }

    }

    /**
     * Callback with no-op defaults; onComplete falls through to onCancel unless overridden.
     */
    open class TtsCallback() {
        open fun onCancel() {}

        open fun onComplete(filePath: String?) {
            onCancel()
        }

        open fun onSuccess(text: String, filePath: String) {}

        open fun onPrepare() {}
    }
}
