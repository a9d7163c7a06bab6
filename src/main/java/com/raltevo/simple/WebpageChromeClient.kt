/*
 * Chrome client that forwards the web view's loading progress, a percentage from 0 to 100, to the
 * activity's progress helper.
 */
package com.raltevo.simple

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageChromeClient(
  private val activity: WebpageTransActivity
) : WebChromeClient() {

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    super.onProgressChanged(view, newProgress)
    // Progress is dropped while progressHelper is null.
    activity.progressHelper?.updateProgress(newProgress)
  }

  /**
   * Titles only go to the default handler; nothing on the activity changes.
   */
  override fun onReceivedTitle(view: WebView?, title: String) {
    super.onReceivedTitle(view, title)
  }
}
