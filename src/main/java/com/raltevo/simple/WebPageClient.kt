/*
 * Shows the activity's progress view when a page starts and keeps all navigation inside the same
 * WebView. Page finishing only calls the base class.
 */
package com.raltevo.simple

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alvolor.android.menu.module.setting.WebClientActivity

class WebPageClient
/**
 * 设置webview客户端
 */ constructor(private val activity: WebClientActivity) : WebViewClient() {

    override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
        super.onPageStarted(webView, s, bitmap)
        val helper = activity.webHelper
        if (helper != null) {
            helper.progressView.visibility = View.VISIBLE
            // Full opacity is restored here in case the view was faded before.
            helper.progressView.alpha = 1f
        }
    }

    override fun onPageFinished(webView: WebView, s: String) {
        super.onPageFinished(webView, s)
    }

    /**
     * 在当前WebView中加载请求的地址
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
        // Loading the address here and returning true keeps the link from being handed to another
        // app.
        webView?.loadUrl(webResourceRequest?.url.toString())
        return true
    }

}
