/*
 * Handles two stages: synthesis, then playback of the produced file through AudioPlayManager. The
 * nested player callback starts the listening animation on start and resets it on completion or
 * error.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import java.io.File

/**
 * TTS callback of the result area: the same steps as TextTranslationListener, on the result's
 * speaker animations, and the player's events drive them while the audio plays.
 */
internal class ResultTtsCallback(private val fragment: HomeTextTranslationFragment) : TtsAudioLoader.TtsCallback() {
    override fun onPrepare() {
        HomeTextTranslationFragment.toggleListeningAnimation(fragment, false)
        fragment.toggleSpeakingAnimation(true)
    }

    override fun onCancel() {
        // A cancel is reported to the user as a play failure.
        NonEmptyToastUtil.show(R.string.ts_play_failed)
        fragment.toggleSpeakingAnimation(false)
        fragment.resetListeningAnimation()
    }

    override fun onSuccess(text: String, filePath: String) {
        fragment.toggleSpeakingAnimation(false)
        // Plays only while the fragment is resumed; otherwise the speaking animation is already
        // off and nothing plays.
        if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) return
        // A fragment without a context plays nothing.
        val context = fragment.context ?: return
        AudioPlayManager.Holder.instance.play(context, filePath, object : MediaPlayerWrapper.DownloadCallback {
            override fun onStart() {
                HomeTextTranslationFragment.toggleListeningAnimation(fragment, true)
            }

            override fun onComplete() {
                fragment.resetListeningAnimation()
            }

            override fun onError() {
                NonEmptyToastUtil.show(R.string.ts_play_failed)
                fragment.resetListeningAnimation()
                // Only the error path deletes the audio file; after onComplete the file stays.
                FileShareUtils.deleteFile(context, File(filePath))
            }
        })
    }
}
