package com.raltevo.simple

import android.content.Context

/**
 * The app's one audio player for translated speech; a new play stops the one before.
 */
class AudioPlayManager {
    val player = MediaPlayerWrapper()

    fun play(context: Context, path: String, callback: MediaPlayerWrapper.DownloadCallback?) {
        player.listener = callback
        player.play(context, path)
    }

    fun stop() {
        player.stop()
    }

    object Holder {
        val instance by lazy { AudioPlayManager() }
    }
}
