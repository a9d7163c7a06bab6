/*
 * Keeps document-translation pages inside the activity's WebView. Each page start shows the
 * helper's progress view at full opacity, and every navigation is loaded by the same view.
 */
package com.raltevo.simple

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alvolor.android.menu.module.document.DocTransResultActivity

class DocTransWebViewClient(val mActivity: DocTransResultActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val helper = mActivity.webViewHelper
        // Without a helper no progress indicator is shown, but the page still loads.
        if (helper != null) {
            val progressView: View = helper.progressView
            progressView.visibility = View.VISIBLE
            progressView.alpha = 1.0f
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl(request?.url.toString())
        // Returning true stops WebView from handling the navigation itself, because the same view
        // has already been told to load the URL.
        return true
    }
}
