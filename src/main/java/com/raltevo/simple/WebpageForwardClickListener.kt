/*
 * Click handler for a web page's forward button: it moves the web view forward only when there is
 * history ahead, so otherwise a tap does nothing.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageForwardClickListener(private val activity: WebpageTransActivity) :
    (View) -> Unit {
    override operator fun invoke(view: View) {
        if (activity.mWebView.canGoForward()) {
            activity.mWebView.goForward()
        }
    }
}
