package com.raltevo.simple

import android.view.View
import android.widget.ProgressBar

/**
 * Shows a page's loading progress on a bar, which fades out once the page is loaded.
 */
class ProgressReceiver(progressBar: ProgressBar?) {
    val progressView: ProgressBar = progressBar!!

    fun updateProgress(progress: Int) {
        progressView.progress = progress
        if (progress >= 100) {
            progressView.animate().alpha(0f).withEndAction { progressView.visibility = View.GONE }
        }
    }

    fun release() {
        progressView.animate().cancel()
    }
}
