/*
 * A full-screen in-app browser. It reads the "url" and "title" extras from the launching intent,
 * adds a WebView to webContainer, loads the address and attaches the page and progress clients.
 * WebClientLauncher is the entry point used by the about-screen listeners. onDestroy tears the
 * WebView down and then releases the progress helper.
 */
package com.alvolor.android.menu.module.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CallbackDispatcher
import com.raltevo.simple.KeyboardHeightObserver
import com.raltevo.simple.ProgressReceiver
import com.raltevo.simple.ProgressWebChromeClient
import com.raltevo.simple.R
import com.raltevo.simple.ActivityWebClientBinding
import com.raltevo.simple.WebPageClient
import com.raltevo.simple.CancelClickListener

class WebClientActivity : BaseBindingActivity<ActivityWebClientBinding>(R.layout.activity_web_client) {

	companion object {
		const val DEFAULT_VALUE = 0x0
	}

	var webHelper: ProgressReceiver? = null

	val mWebView by lazy {
		WebView(this)
	}

	/**
	 * Read once, on first access. It is null when the intent carries no "url" extra.
	 */
	private val mUrl by lazy {
		intent.getStringExtra("url")
	}

	override fun setupViews() {
		KeyboardHeightObserver(this@WebClientActivity)

		binding?.rootLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, CallbackDispatcher(it, 3)) }
		binding?.progressView?.visibility = View.INVISIBLE
		// The progress view starts INVISIBLE. ProgressReceiver gets it, or null when binding is
		// null, and is released in onDestroy.
		webHelper = ProgressReceiver(binding?.progressView)
		binding?.titleView?.text = intent.getStringExtra("title")
		binding?.backButton?.let { it.setOnClickListener(CancelClickListener(this@WebClientActivity, 10)) }
		// With no "url" extra, the elvis branch calls finish() straight away and nothing is added
		// to the container.
		mUrl?.let {
			// 将WebView设置为全屏大小
			val params = FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
			mWebView.layoutParams = params
			binding?.webContainer?.addView(mWebView)
			mWebView.settings.apply {
				javaScriptEnabled = true
				javaScriptCanOpenWindowsAutomatically = true

				// 缩放全屏设置
				useWideViewPort = true
				loadWithOverviewMode = true
				textZoom = 100  // 文本缩放比例
				setSupportZoom(true)  // 支持缩放
				builtInZoomControls = false
				displayZoomControls = false

				// 缓存设置
				cacheMode = WebSettings.LOAD_DEFAULT
				domStorageEnabled = true
				databaseEnabled = true

				// 文件访问设置
				allowFileAccess = true
				savePassword = false

				// 图片加载
				loadsImagesAutomatically = true

				// 文本编码
				defaultTextEncodingName = "utf-8"
			}
			mWebView.loadUrl(it)
			mWebView.webViewClient = WebPageClient(this@WebClientActivity)
			mWebView.webChromeClient = ProgressWebChromeClient(this@WebClientActivity)
		} ?: finish()
	}

	override fun onDestroy() {
		mWebView?.let { webView ->
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
			webView.clearHistory()
			binding?.webContainer?.removeAllViews()

			(webView.parent as? ViewGroup)?.removeView(webView)
			webView.destroy()
		}
		// Released and nulled before super.onDestroy, so nothing keeps a reference to the progress
		// view past this point.
		webHelper?.release()
		webHelper = null
		super.onDestroy()
	}


	object WebClientLauncher {
		@JvmStatic
		fun launch(context: Context, bundle: Bundle) {
			val intent = Intent(context, WebClientActivity::class.java)
			intent.putExtras(bundle)
			context.startActivity(intent)
		}
	}
}
