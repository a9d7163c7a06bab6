/*
 * Shows a web page in a WebView built in code, with a URL bar, back and forward controls, and two
 * language lists that set the source and target language held in params. setupViews restores the
 * saved history list, attaches both adapters, and configures and loads the WebView from the
 * "webpage_url" extra. If that extra is absent, it finishes the activity instead. Each button is
 * handed to a click handler that receives this activity. params is shared by the adapters, the
 * labels and the JSON passed to the page, while onDestroy saves the history and tears the WebView
 * down.
 */
package com.alvolor.android.menu.webpage

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.bean.WebpageCreator
import com.alvolor.android.menu.bean.WebpageParam
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClearSearchClickAction
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.LanguageAdapter
import com.raltevo.simple.LanguageLabels
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.ProgressReceiver
import com.raltevo.simple.RunnableDispatcher
import com.raltevo.simple.TopInsetPadder
import com.raltevo.simple.UserRepository
import com.raltevo.simple.KeyboardUtils
import com.raltevo.simple.WebpageBackClickHandler
import com.raltevo.simple.WebpageBackHandler
import com.raltevo.simple.WebpageBannerToggle
import com.raltevo.simple.EditBindingBase
import com.raltevo.simple.WebpageChromeClient
import com.raltevo.simple.WebpageCloseClick
import com.raltevo.simple.WebpageEditorActionListener
import com.raltevo.simple.WebpageFinishAction
import com.raltevo.simple.WebpageForwardClickListener
import com.raltevo.simple.WebpageHideClickListener
import com.raltevo.simple.WebpageInfoConfig
import com.raltevo.simple.WebpageLangToAction
import com.raltevo.simple.WebpageLaunchAction
import com.raltevo.simple.WebpageTransClickHandler
import com.raltevo.simple.WebpageUrlFocusListener
import com.raltevo.simple.WebpageViewClient
import com.raltevo.simple.WebpageContentHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class WebpageTransActivity : BaseBindingActivity<EditBindingBase>(R.layout.activity_webpage_trans) {

  // *********************region field begin*********************
  val mWebView: WebView by lazy { WebView(this) }

  /**
   * Null when binding or its progressBar is null, which is why onDestroy calls release through a
   * safe call.
   */
  val progressHelper by lazy {
    binding?.progressBar?.let { ProgressReceiver(it) }
  }

  /**
   * Loaded once, on first access; runBlocking makes that first access wait for the loader, and
   * every later reader shares the same object and its langFrom/langTo edits.
   */
  val params: WebpageParam by lazy { runBlocking { WebpageParamLoader().loadWebpageParam() } }

  /**
   * A pick here sets the source language, closes both lists through setLoading(false) and
   * refreshes both labels; the second constructor argument is false here and true in
   * historyAdapter.
   */
  private val translateAdapter by lazy {
    LanguageAdapter(params, false) {
      params.langFrom = it
      setLoading(false)
      updateLanguageLabels()
    }
  }

  /**
   * Same flow as translateAdapter, but a pick sets the target language instead.
   */
  private val historyAdapter by lazy {
    LanguageAdapter(params, true) {
      params.langTo = it
      setLoading(false)
      updateLanguageLabels()
    }
  }

  /**
   * The JSON string is taken from params at first access, during setupViews; params edits made
   * afterwards do not change a string already built.
   */
  val webpageCreator by lazy { WebpageCreator(Gson().toJson(params)) }

  val contentHelper by lazy { WebpageContentHelper(this) }

  /**
   * Main-looper handler; onDestroy drops all of its pending callbacks and messages.
   */
  private val handler = Handler(Looper.getMainLooper())

  val scriptUrl = "https://cdn.example/fe/translator/prod/do_fan_yi.js"

  /**
   * Read from saved JSON in setupViews and written back as JSON in onDestroy.
   */
  private val historyList = mutableListOf<Language>()

  /**
   * Comes from the "webpage_url" extra; null makes setupViews finish the activity, and reloadPage
   * asserts it with !!.
   */
  var webpageUrl: String? = null

  companion object {
    /**
     * True only when the user is not VIP and LanguageRepository reports no free quota left.
     */
    private fun WebpageTransActivity.isTrialExpired(): Boolean {
      return !UserRepository.isVip() && !LanguageRepository.instance.hasFreeQuota()
    }

    /**
     * One flag drives opposite panels: true shows the progress bar, hint and both lists and hides
     * contentPanel; false does the reverse.
     */
    fun WebpageTransActivity.setLoading(loading: Boolean) {
      binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
      binding?.hintView?.visibility = if (loading) View.VISIBLE else View.GONE
      binding?.contentPanel?.visibility = if (loading) View.GONE else View.VISIBLE
      // The language lists show while a language label has opened them; a pick closes them.
      binding?.langFromList?.visibility = if (loading) View.VISIBLE else View.GONE
      binding?.langToList?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Storing false means setupViews will not show the popup on later launches.
     */
    fun WebpageTransActivity.hidePopup() {
      binding?.popupView?.visibility = View.GONE
      WebpageInfoConfig.lazyInstance.value.putBoolean("key_pop_is_show", false)
    }
  }
  // *********************endregion*********************

  // *********************region implements BaseBindingActivity*********************
  override fun setupViews() {
    binding?.rootLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, TopInsetPadder(it, 1)) }
    // A missing key reads as true, so the popup shows until hidePopup stores false; the posted
    // runnable runs after the current setup pass.
    if (WebpageInfoConfig.lazyInstance.value.getBoolean("key_pop_is_show", true)) {
      binding?.popupView?.visibility = View.VISIBLE
      binding?.langToText?.post(RunnableDispatcher(this, 2))
    }
    webpageUrl = intent.getStringExtra("webpage_url")
    // An empty saved string leaves historyList as it is; a saved "[]" parses to an empty list and
    // clears it.
    lifecycleScope.launch {
      launch {
        val historyStr = WebpageInfoConfig.lazyInstance.value.getString("key_history_list", "")
        if (historyStr.isNotEmpty()) {
          // The TypeToken keeps the List<Language> element type, so Gson builds Language objects
          // instead of generic maps.
          val list: List<Language> = Gson().fromJson(historyStr, object : TypeToken<List<Language>>() {}.type)
          historyList.clear()
          historyList.addAll(list)
        }
      }
    }
    binding?.langFromList?.adapter = translateAdapter
    binding?.langToList?.adapter = historyAdapter
    // Labels, WebView setup and loading only happen with a URL; with null, finish() is called but
    // the click wiring below still runs.
    webpageUrl?.let {
      updateLanguageLabels()
      // -1 is MATCH_PARENT, so the WebView fills the container in both directions.
      binding?.webContainer?.addView(mWebView, FrameLayout.LayoutParams(-1, -1))
      val webSettings = mWebView.settings
      // JavaScript must be on for the page scripts and the jsCreator bridge.
      webSettings.javaScriptEnabled = true
      webSettings.javaScriptCanOpenWindowsAutomatically = true
      webSettings.useWideViewPort = true
      webSettings.loadWithOverviewMode = true
      // Fixing textZoom at 100 keeps page text at its own size whatever the system font scale.
      webSettings.textZoom = 100
      webSettings.setSupportZoom(true)
      webSettings.builtInZoomControls = false
      webSettings.displayZoomControls = false
      webSettings.cacheMode = WebSettings.LOAD_DEFAULT
      webSettings.domStorageEnabled = true
      webSettings.databaseEnabled = true
      webSettings.allowFileAccess = false
      webSettings.blockNetworkImage = false
      webSettings.savePassword = false
      webSettings.loadsImagesAutomatically = true
      webSettings.defaultTextEncodingName = "utf-8"
      // Compatibility mode lets some http resources load inside https pages.
      webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      // Added before loadUrl so the bridge is present for the first page load.
      mWebView.addJavascriptInterface(webpageCreator, "jsCreator")
      mWebView.loadUrl(it)
      mWebView.webViewClient = WebpageViewClient(this)
      mWebView.webChromeClient = WebpageChromeClient(this)
    } ?: finish()
    // Every control uses ClickUtils.click with a 500 ms value, and each handler gets this
    // activity.
    binding?.closeButton?.let { ClickUtils.click(500L, it, WebpageFinishAction(this)) }
    binding?.transButton?.let { ClickUtils.click(500L, it, WebpageTransClickHandler(this)) }
    binding?.cancelText?.let { ClickUtils.click(500L, it, WebpageCloseClick(this)) }
    binding?.urlInput?.onFocusChangeListener = WebpageUrlFocusListener(this)
    binding?.backText?.let { ClickUtils.click(500L, it, WebpageBackHandler(this)) }
    binding?.forwardText?.let { ClickUtils.click(500L, it, WebpageForwardClickListener(this)) }
    binding?.clearButton?.let { ClickUtils.click(500L, it, ClearSearchClickAction(this)) }
    binding?.urlInput?.setOnEditorActionListener(WebpageEditorActionListener(this))
    binding?.bannerToggle?.let { ClickUtils.click(500L, it, WebpageBannerToggle(this)) }
    binding?.hideButton?.let { ClickUtils.click(500L, it, WebpageHideClickListener(this)) }
    binding?.langFromText?.let { ClickUtils.click(500L, it, WebpageBackClickHandler(this)) }
    binding?.langToText?.let { ClickUtils.click(500L, it, WebpageLangToAction(this)) }
    binding?.launchText?.let { ClickUtils.click(500L, it, WebpageLaunchAction(this)) }
  }
  // *********************endregion*********************

  fun setEditMode(isEdit: Boolean) {
    // Edit mode swaps the translate button for cancel and clear, and left-aligns the URL text;
    // leaving it also hides the keyboard and drops focus.
    if (isEdit) {
      binding?.cancelText?.visibility = View.VISIBLE
      binding?.transButton?.visibility = View.GONE
      binding?.clearButton?.visibility = View.VISIBLE
      binding?.urlInput?.gravity = Gravity.CENTER_VERTICAL
    } else {
      KeyboardUtils.hideKeyboard(this)
      binding?.urlInput?.clearFocus()
      binding?.cancelText?.visibility = View.GONE
      binding?.transButton?.visibility = View.VISIBLE
      binding?.clearButton?.visibility = View.GONE
      binding?.urlInput?.gravity = Gravity.CENTER
    }
  }

  fun reloadPage() {
    // When isTrialExpired is true, a purchase or status screen opens instead of reloading;
    // otherwise webpageUrl reloads, throwing if it is null.
    if (isTrialExpired()) {
      if (UserRepository.isVip()) {
        VipStatusActivity.Launcher.start(this, "html_translator")
      } else {
        MultipleProductActivity.Launcher.start(this)
      }
    } else {
      mWebView.loadUrl(webpageUrl!!)
    }
  }

  fun updateLanguageLabels() {
    // labelIds maps a language to a string resource; a missing entry falls back to the automatic
    // label for the source and English for the target.
    binding?.langFromText?.text = getString(LanguageLabels.labelIds[params.langFrom] ?: R.string.translator_automatic)
    binding?.langToText?.text = getString(LanguageLabels.labelIds[params.langTo] ?: R.string.translator_english)
  }

  override fun onBackPressed() {
    // Back first walks the WebView's own history and only leaves the activity when there is none.
    if (mWebView.canGoBack()) {
      mWebView.goBack()
    } else {
      super.onBackPressed()
    }
  }

  override fun onDestroy() {
    // Order matters: pending callbacks go first, history is saved, and the page is blanked and
    // detached from its container and parent before destroy.
    handler.removeCallbacksAndMessages(null)
    WebpageInfoConfig.lazyInstance.value.putString("key_history_list", Gson().toJson(historyList))
    mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
    mWebView.clearHistory()
    binding?.webContainer?.removeAllViews()
    (mWebView.parent as? ViewGroup)?.removeView(mWebView)
    mWebView.destroy()
    progressHelper?.release()
    super.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    // pauseTimers pauses JavaScript timers for every WebView in the process, so onResume must
    // resume them.
    mWebView.pauseTimers()
  }

  override fun onResume() {
    super.onResume()
    mWebView.resumeTimers()
  }
}
