/*
 * Shows one WebView screen built from intent extras. Callers use launch, with a ready Bundle, or
 * start, with url and title; both end in WebClientLauncher, and onCreate reads the same two keys.
 */
package com.base.subscribe.module.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * The subscribe pages' agreements: the page at the "url" extra, titled by the "title" extra.
 */
class WebClientActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        // Without a url there is nothing to load, so the activity closes before any WebView is
        // created.
        if (url == null) {
            finish()
            return
        }
        val webView = WebView(this)
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(url)
    }

    object WebClientLauncher {
        fun launch(context: Context, bundle: Bundle) {
            val intent = Intent(context, WebClientActivity::class.java).putExtras(bundle)
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        fun launch(context: Context, bundle: Bundle) = WebClientLauncher.launch(context, bundle)

        /** The page of an agreement link, by its address and title. */
        fun start(context: Context, url: String, title: String) =
            launch(context, Bundle().apply { putString("url", url); putString("title", title) })
    }
}
