package com.raltevo.simple

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri

/**
 * One MediaPlayer that plays a local audio file at the speed set in Settings and tells its
 * listener when the file starts, has played to the end or could not be played.
 */
class MediaPlayerWrapper {
    interface DownloadCallback {
        fun onStart() {}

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
            player.setOnPreparedListener {
                // The speed set in Settings (0.5 to 2.0).
                it.playbackParams = PlaybackParams().setSpeed(AudioControlSp.instance.getPreferences().getFloat("key_play_speed", 1f))
                it.start()
                listener?.onStart()
            }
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
