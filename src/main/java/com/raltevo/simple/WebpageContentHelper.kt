package com.raltevo.simple

import android.webkit.WebView
import com.alvolor.android.menu.webpage.WebpageTransActivity

/**
 * Puts the translation script into the loaded page; the script reads its parameters from jsCreator.
 */
class WebpageContentHelper(private val activity: WebpageTransActivity) {
    fun injectScript(webView: WebView) {
        val js = "javascript:(function(){var s=document.createElement('script');" +
            "s.src='${activity.scriptUrl}';document.body.appendChild(s);})()"
        webView.evaluateJavascript(js, null)
    }
}
