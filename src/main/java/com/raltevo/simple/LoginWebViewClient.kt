/*
 * WebView client for the phone-login page that keeps every navigation inside the same WebView and
 * shows the activity's loading view whenever a page starts loading.
 */
package com.raltevo.simple

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jywell.phonelogin.web.PhoneLoginWebClientActivity

class LoginWebViewClient(
    private val activity: PhoneLoginWebClientActivity,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(p0: WebView?, p1: WebResourceRequest?): Boolean {
        p0?.loadUrl("${p1?.url}")
        // Returning true tells the WebView the request is handled, since the URL was just loaded
        // here.
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.loadingHolder?.let {
            val rootView = it.rootView
            rootView.visibility = View.VISIBLE
            rootView.alpha = 1f
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }
}
