/*
 * Holds the audio state for speech-recognition recording: the audio manager, the recording,
 * pending and focus flags, a Bluetooth SCO timer and a focus listener, both built with this
 * controller.
 */
package com.raltevo.simple

import android.content.Context
import android.media.AudioManager
import com.youdao.ydasr.AsrManager

/**
 * 录音管理
 */
class AsrAudioController(
    val context: Context,
    listener: AsrManager.b,
) {

    val listener: AsrStateListener = listener
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var recording = false
    var pending = false
    var focused = false

    val timer = BluetoothScoTimer(this)

    val focusRequest = AudioFocusListener(this)

    fun stop() {
        if (recording) {
            recording = false
            timer.cancel()
        }
        // The audio mode is reset to normal even when no recording was running.
        audioManager.mode = AudioManager.MODE_NORMAL
    }
}
