/*
 * Drives the web page's slow progress bar and title from WebView callbacks. An update that doesn't
 * complete the page animates the bar from its current value over 300 ms. The first update at 100
 * or more sets the bar and fades it out over 1.5 s. isFinish keeps the fade from starting twice.
 * Received titles go to the activity's title view.
 */
package com.raltevo.simple

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.base.subscribe.module.web.WebClientActivity

/**
 * 进度显示
 */
class ProgressWebChromeClient2(
    val activity: WebClientActivity
) : WebChromeClient() {

    // 监听页面加载进度
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Without a progress bar holder, progress updates are ignored.
        val mSlowlyProgressBar = activity.mSlowlyProgressBar ?: return
        val progressBar = mSlowlyProgressBar.progressBar
        val oldProgress = progressBar.progress

        // Once isFinish is set, later updates at 100 take the else branch; for example, old 100
        // and new 100 animate from 100 to 100.
        if (newProgress >= 100 && !mSlowlyProgressBar.isFinish) {
            // 防止调用多次动画
            mSlowlyProgressBar.isFinish = true
            progressBar.progress = newProgress
            // y is read back from the bar, which clamps the value to its max.
            val y = progressBar.progress
            // 消失动画
            val objectAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0F, 0.0F)
            objectAnimator.duration = 1500
            objectAnimator.interpolator = DecelerateInterpolator()
            objectAnimator.addUpdateListener(ProgressUpdateListener(y, 0, mSlowlyProgressBar))
            objectAnimator.addListener(FadeOutEndListener(mSlowlyProgressBar))
            objectAnimator.start()
        } else {
            // 加载动画
            val objectAnimator =
                ObjectAnimator.ofInt(progressBar, "progress", oldProgress, newProgress)
            objectAnimator.duration = 300
            objectAnimator.interpolator = DecelerateInterpolator()
            objectAnimator.addListener(ProgressAnimEndListener(mSlowlyProgressBar))
            objectAnimator.start()
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        activity.getViewBinder().titleView.text = title
    }
}
