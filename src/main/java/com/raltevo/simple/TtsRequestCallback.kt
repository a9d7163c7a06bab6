package com.raltevo.simple

import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import java.io.File

/**
 * Speech of the detail screen's result: the history animation runs while the audio is fetched,
 * the collect animation while it plays; both stop when it ends or fails.
 */
internal class TtsRequestCallback(private val activity: CollectAndHistoryResultActivity) : TtsAudioLoader.TtsCallback() {
    override fun onPrepare() {
        activity.toggleLottieFade(true)
    }

    override fun onCancel() {
        activity.toggleLottieFade(false)
        activity.toggleLottieAnimation(false)
    }

    override fun onSuccess(text: String, filePath: String) {
        activity.toggleLottieFade(false)
        AudioPlayManager.Holder.instance.play(activity, filePath, object : MediaPlayerWrapper.DownloadCallback {
            override fun onStart() {
                activity.toggleLottieAnimation(true)
            }

            override fun onComplete() {
                activity.toggleLottieAnimation(false)
            }

            override fun onError() {
                activity.toggleLottieAnimation(false)
                FileShareUtils.deleteFile(activity, File(filePath))
            }
        })
    }
}
