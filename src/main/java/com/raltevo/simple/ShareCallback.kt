/*
 * Maps the speech loader's callbacks onto two animations of the landscape screen and hands the
 * fetched audio file to the shared player.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import java.io.File

/**
 * Speech of the full-screen text: the first animation runs while the audio is fetched, the second
 * while it plays; both stop when it ends or fails.
 */
internal class ShareCallback(private val activity: LandscapeScreenShowActivity) : TtsAudioLoader.TtsCallback() {
    override fun onPrepare() {
        LandscapeScreenShowActivity.toggleFirstAnimation(activity, true)
    }

    /**
     * Cancel can come at either stage, so both animations are switched off.
     */
    override fun onCancel() {
        LandscapeScreenShowActivity.toggleFirstAnimation(activity, false)
        LandscapeScreenShowActivity.toggleSecondAnimation(activity, false)
    }

    override fun onSuccess(text: String, filePath: String) {
        LandscapeScreenShowActivity.toggleFirstAnimation(activity, false)
        // If the screen left the resumed state while the audio was fetched, nothing plays. The
        // fetch animation is already stopped and the file is kept.
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) return
        AudioPlayManager.Holder.instance.play(activity, filePath, object : MediaPlayerWrapper.DownloadCallback {
            override fun onStart() {
                LandscapeScreenShowActivity.toggleSecondAnimation(activity, true)
            }

            override fun onComplete() {
                LandscapeScreenShowActivity.toggleSecondAnimation(activity, false)
            }

            override fun onError() {
                LandscapeScreenShowActivity.toggleSecondAnimation(activity, false)
                // Only a playback error deletes the fetched file. A finished playback leaves it on
                // disk.
                FileShareUtils.deleteFile(activity, File(filePath))
            }
        })
    }
}
