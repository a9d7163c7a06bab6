package com.raltevo.simple

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alvolor.android.menu.webpage.WebpageTransActivity

/**
 * Keeps links inside the web view and injects the translation script when a page finishes.
 */
class WebpageViewClient(private val activity: WebpageTransActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        activity.webpageUrl = request.url.toString()
        view.loadUrl(request.url.toString())
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        activity.binding?.urlInput?.setText(url)
        activity.contentHelper.injectScript(view)
    }
}
