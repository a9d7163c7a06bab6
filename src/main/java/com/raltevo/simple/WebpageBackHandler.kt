/*
 * Click handler that moves the activity's web view back one page when its history allows;
 * otherwise the click does nothing.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageBackHandler(private val activity: WebpageTransActivity) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        val activity = this.activity
        if (activity.mWebView.canGoBack()) activity.mWebView.goBack()
    }
}
