/*
 * Wraps the Youdao streaming speech recognizer behind the SimulPresenter interface. Calls must
 * come in order: prepare builds the ASR manager and the WAV file recorder once, setLanguages
 * stores the source and target codes, and start begins recording, sets the languages and opens the
 * connection. stop halts both parts. onDestroy releases them and clears the fields so that a later
 * prepare builds them again. Results, stop and errors from the engine reach the optional callback
 * through the listener held in asrListener.
 */
package com.raltevo.simple

import android.media.MediaRecorder
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.youdao.audio.common.SilenceMode
import com.youdao.audio.recorder.AudioDefaultWavFileRecorder
import com.youdao.audio.recorder.AudioRecordConfig
import com.youdao.audio.recorder.SilenceDetectorConfig
import com.youdao.ydasr.ASRParams
import com.youdao.ydasr.AsrListener
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import java.io.File

class YoudaoSpeechRecognizer(
    callback: SpeechRecognizeListener?
) : SimulPresenter {

    /**
     * Nullable: every event is forwarded with ?., so a null callback silently drops results, stops
     * and errors.
     */
    @JvmField
    val callback: SpeechRecognizeListener?
    @JvmField
    var asrManager: AsrManager? = null
    private var recorder: AudioDefaultWavFileRecorder? = null
    private var languages: Array<String>? = null
    /**
     * Only result, stop and error events are forwarded; start, reconnect, volume, silence, restart
     * and Bluetooth events are ignored.
     */
    private val asrListener: AsrListener = object : AsrListener {
        override fun onAsrStart() {
        }

        override fun onAsrNext(asrResult: AsrResult, isFinal: Boolean) {
            val result = asrResult.result
            // Passes the result's context and tranContent fields unchanged, with isFinal, so the
            // listener can tell partial updates from the final one.
            callback?.onAsrResult(
                result.context,
                result.tranContent,
                isFinal
            )
        }

        override fun onAsrReconnecting() {
        }

        override fun onAsrStop() {
            callback?.onAsrStop()
        }

        override fun onAsrError(asrResultCode: AsrResultCode) {
            val code = asrResultCode.code
            // The error code is not passed on, so listeners learn only that an error happened.
            callback?.onAsrError()
        }

        override fun onAsrVolumeChange(volume: Float) {
        }

        override fun onAsrSilentStart() {
        }

        override fun onAsrSilentEnd() {
        }

        override fun onAsrRestart() {
        }

        override fun onBluetoothAudioConnected() {
        }

        override fun onBluetoothAudioDisconnected() {
        }
    }

    /**
     * Requires prepare to have run: the !! throws NullPointerException before prepare or after
     * onDestroy.
     */
    override fun stop() {
        this.recorder!!.stop()
        this.asrManager!!.stop()
    }

    /**
     * Every step is null-checked, so this can run before prepare or more than once. The fields are
     * nulled so that prepare's null check builds fresh instances next time.
     */
    override fun onDestroy() {
        val asrManager = this.asrManager
        if (asrManager != null) {
            asrManager.stop()
            asrManager.destroy()
        }
        this.asrManager = null
        this.recorder?.stop()
        this.recorder?.release()
        this.recorder = null
    }

    /**
     * Needs prepare and setLanguages with at least two entries first, or !! or the array index
     * throws. The wav-head flag and recording are set up before the languages are applied and the
     * connection is opened.
     */
    override fun start() {
        val asrManager = this.asrManager!!
        asrManager.addWavHead = true
        this.recorder!!.start()
        // Index 0 is the source and index 1 the target; for example ["zh", "en-US"] gives "zh-CHS"
        // → "en".
        val from = toAsrLanguage(this.languages!![0])
        val to = toAsrLanguage(this.languages!![1])
        asrManager.setASRLanguage(from, to)
        asrManager.startConnect()
    }

    override fun setLanguages(strArr: Array<String>?) {
        this.languages = strArr
    }

    override fun prepare(fragmentActivity: FragmentActivity) {
        // Only the first call builds the manager and recorder; later calls keep them, even when
        // given a different activity.
        if (this.asrManager == null) {
            this.asrManager = AsrManager.getInstance(
                fragmentActivity,
                "YOUR_YOUDAO_APP_KEY",
                ASRParams.Builder()
                    .transPattern("stream")
                    .timeoutStart(5000L)
                    .timeoutEnd(10000L)
                    .sentenceTimeout(1500L)
                    .connectTimeout(10000L)
                    .isWaitServerDisconnect(true)
                    .build(),
                this.asrListener
            )
            val audioRecordConfig =
                AudioRecordConfig(
                    MediaRecorder.AudioSource.VOICE_RECOGNITION,
                    16,
                    16000,
                    2,
                    6400
                )
            // Any temp WAV left from an earlier session is deleted so the recorder starts from a
            // fresh file in the cache directory.
            val audioFile =
                File(fragmentActivity.getCacheDir(), "ydspeech/audio_temp.wav")
            if (audioFile.exists()) {
                audioFile.delete()
            }
            audioFile.getParentFile().mkdirs()
            val audioDir = File(fragmentActivity.getCacheDir(), "ydspeech")
            audioDir.mkdirs()
            val recorder = AudioDefaultWavFileRecorder(
                audioRecordConfig,
                audioFile,
                SilenceDetectorConfig.NO_SILENCE_CONFIG,
                SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME,
                audioDir,
                AudioRecordListenerAdapter(this)
            )
            this.recorder = recorder
        }
    }

    companion object {
        /**
         * Maps app language codes to ASR codes: an empty string becomes "en", "zh" becomes
         * "zh-CHS", "en-US" becomes "en", and any other code passes through unchanged, so "ja"
         * stays "ja".
         */
        fun toAsrLanguage(str: String): String {
            if (TextUtils.isEmpty(str)) {
                return "en"
            }
            if (str == "zh") {
                return "zh-CHS"
            }
            return if (str == "en-US") {
                "en"
            } else str
        }
    }

    init {
        // Stores the constructor argument in the public JvmField so the listener and Java callers
        // read the same reference.
        this.callback = callback
    }
}
