/*
 * Forwards a WebView's load progress, from 0 to 100, to the document-translation result screen's
 * helper; titles only go to the base class.
 */
package com.raltevo.simple

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alvolor.android.menu.module.document.DocTransResultActivity

/**
 * 获得页面加载进度
 */
class DocTransWebChromeClient(private val activity: DocTransResultActivity) : WebChromeClient() {

    /**
     * 网页加载进度
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Does nothing while the activity's webViewHelper is null.
        activity.webViewHelper?.updateProgress(newProgress)
    }

    /**
     * 获取網頁的 標題
     */
    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }

}
