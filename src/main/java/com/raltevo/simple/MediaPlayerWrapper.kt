package com.raltevo.simple

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * One MediaPlayer that plays a local audio file and tells its listener when the file has played
 * to the end or could not be played.
 */
class MediaPlayerWrapper {
    interface DownloadCallback {
        fun onComplete()

        fun onError()
    }

    var listener: DownloadCallback? = null
    private var mediaPlayer: MediaPlayer? = null

    fun play(context: Context, path: String) {
        stop()
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(context, Uri.parse(path))
            player.setOnCompletionListener { listener?.onComplete() }
            player.setOnErrorListener { _, _, _ ->
                listener?.onError()
                true
            }
            player.setOnPreparedListener { it.start() }
            player.prepareAsync()
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    fun stop() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
