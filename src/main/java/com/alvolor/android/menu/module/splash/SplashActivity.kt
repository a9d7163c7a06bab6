/*
 * Runs the splash screen and moves to MainActivity only once four readiness flags are all true.
 * initViews starts the flow at once if privacy was agreed, otherwise it shows a dialog whose
 * callback receives this activity. startSplashFlow plays the Lottie animation, reports start
 * events, then either fetches an open id asynchronously or loads SKUs and user info directly. Each
 * completion path, including the animation end, calls tryEnterMain, which returns until every flag
 * is set. A five-second delayed task is posted under a token that tryEnterMain cancels when it
 * navigates.
 */
package com.alvolor.android.menu.module.splash

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.HandlerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.datastore.preferences.core.edit
import com.tools.pay.PaySdk
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.TranslateApplication
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.SplashLottieBinding
import com.raltevo.simple.AnalyticsReporter
import com.raltevo.simple.TranslateReporter
import com.raltevo.simple.AppConfigPrefs
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppCoroutineScope
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.CutoutModeHelper
import com.raltevo.simple.DeviceIdProvider
import com.raltevo.simple.DispatchRunnable
import com.raltevo.simple.DispatcherHolder
import com.raltevo.simple.DispatcherProvider
import com.raltevo.simple.HandlerUtils
import com.google.gson.Gson
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.OpenIdFetcher
import com.raltevo.simple.PreferenceUpdateLambda
import com.raltevo.simple.PrefsHolder
import com.raltevo.simple.ComplaintDialog
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestTask
import com.raltevo.simple.SaveSkuJsonAction
import com.raltevo.simple.SkuCompleteTask
import com.raltevo.simple.SkuConfigStore
import com.raltevo.simple.SkuErrorTask
import com.raltevo.simple.SkuLoadedTask
import com.raltevo.simple.SkuRegistry
import com.raltevo.simple.SplashPrivacyCallback
import com.raltevo.simple.SplashStartAction
import com.raltevo.simple.SplashTagCallback
import com.raltevo.simple.SplashUserInfoCallback
import com.raltevo.simple.StatusBarHelper
import com.raltevo.simple.UserRepository

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<SplashLottieBinding>(R.layout.activity_splash) {

    companion object {
        const val ZERO_FLAG = 0
    }

    /**
     * Readiness flags shared with the callback and task objects that receive this activity;
     * tryEnterMain needs all four true.
     */
    var configReady: Boolean = false
    var animationEnded: Boolean = false
    var dataReady: Boolean = false
    var initDone: Boolean = false

    override fun initViews() {
        val window = this.window
        if (window != null) {
            // Applies a fixed system UI visibility value to the decor view before any content is
            // shown.
            window.decorView.systemUiVisibility = 4614
            val attributes = window.attributes
            // Display cutout attributes exist only from API 28, so older devices skip this step.
            if (Build.VERSION.SDK_INT >= 28) {
                CutoutModeHelper.applyCutoutMode(attributes)
            }
        }
        // Set before the privacy check and before the analytics call in startSplashFlow reads
        // AppContext.context.
        AppContext.context = applicationContext
        // Defaults to false, so a first run without a stored answer always shows the dialog.
        val isAgreed = PrefsHolder.instance.value.getBoolean("flutter.agree_cn_privacy", false)
        if (isAgreed) {
            startSplashFlow()
        } else {
            val dialog = ComplaintDialog(this)
            dialog.show()
            dialog.listener = SplashPrivacyCallback(this)
        }
    }

    fun loadSkuDetails() {
        UserRepository.isVip()
        // VIP users need no SKU data, so both SKU-related flags are set at once and no query is
        // made.
        if (UserRepository.isVip()) {
            configReady = true
            dataReady = true
            return
        }
        val scope = DispatcherHolder.scope
        val dispatcher = DispatcherProvider.io
        val request = CoroutineRequest<SkuDetail>()
        // Queries the "page4" SKUs, caches them as JSON and picks the matching one
        request.block = {
            val skus = PaySdk.querySkus("page4")
            if (skus.isNullOrEmpty()) {
                // A null or empty SKU list gives a null result and skips the cache write.
                null
            } else {
                val json = Gson().toJson(skus)
                // Only a non-empty JSON string is written to the data store.
                if (!TextUtils.isEmpty(json)) {
                    val store = SkuConfigStore.skuConfigJson
                    SkuConfigStore.getDataStore2().edit { PreferenceUpdateLambda(SaveSkuJsonAction(json, null), store).invoke(it) }
                }
                SkuRegistry.collectSkuDetails("page4", skus)
            }
        }
        // Success, completion and error each launch a task on the main dispatcher that receives
        // this activity.
        request.onSuccess = { detail: SkuDetail? ->
            CoroutineLauncher.launch(AppCoroutineScope.scope, AppCoroutineScope.context.plus(MainDispatcher.dispatcher), 0, SkuLoadedTask(null, this, detail), 2)
        }
        request.onComplete = {
            CoroutineLauncher.launch(AppCoroutineScope.scope, AppCoroutineScope.context.plus(MainDispatcher.dispatcher), 0, SkuCompleteTask(this, null), 2)
        }
        request.onError = { _: Throwable ->
            CoroutineLauncher.launch(AppCoroutineScope.scope, AppCoroutineScope.context.plus(MainDispatcher.dispatcher), 0, SkuErrorTask(this, null), 2)
        }
        // The request runs with the io dispatcher, and RequestExceptionHandler wraps the same
        // request object.
        CoroutineLauncher.launch(scope, RequestExceptionHandler(request), 0, RequestTask(dispatcher, request, null), 2)
    }


    fun tryEnterMain() {
        // Callbacks or the timeout can arrive after the activity has finished, so navigation is
        // skipped then.
        if( isDestroyed || isFinishing  ) {
            return
        }
        // Any false flag returns early. For example, if the animation ends while dataReady is
        // false, nothing happens until a later call finds all four set.
        if ( !configReady || !initDone || !animationEnded || !this.dataReady ) {
            return
        }
        // Cancels using the same token that the five-second fallback was posted with.
        HandlerUtils.cancel("delayed_launch_main_token")
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.second_fade_out)
        // Finishing removes the splash from the back stack.
        finish()
    }

    fun startSplashFlow() {
        // The listener is added before playAnimation so that the end event is not missed.
        binding?.lottieAnimationView?.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator)   {}
            override fun onAnimationEnd(p0: Animator) {
                animationEnded = true
                tryEnterMain()
            }
            override fun onAnimationCancel(p0: Animator)      {}
            override fun onAnimationRepeat(p0: Animator)     {}
        },)
        binding?.lottieAnimationView?.playAnimation()

        PrefsHolder.instance.value.putBoolean("k_iail", true)
        TranslateApplication.getInstance().initSdks()

        try {
            // Any exception from this event is caught so the splash flow still continues.
            AppContextHolder.onEvent("start", null, false)
        } catch (e: Exception) {
            e.message
        }

        AnalyticsReporter.reportEvent(AppContext.context, "start", null)
        val map = mutableMapOf<String, String>()
        map.put("key", "translator_start")
        val isFirstTime = AppConfigPrefs.getInstance().getBoolean("is_first_luanch", true).toString()
        map.put("isFirstTime", isFirstTime);
        TranslateReporter.sendEvent(map)

        AppConfigPrefs.getInstance().putBoolean("is_first_luanch", false);
        StatusBarHelper.setStatusBar(this, true)

        val openId = DeviceIdProvider.getOpenId()
        // With no stored open id, it is fetched asynchronously with callbacks bound to this
        // activity; otherwise SKUs and user info load right away.
        if (openId.isEmpty()) {
            val tagCallback = SplashTagCallback(this)
            val startAction = SplashStartAction(this)
            CoroutineLauncher.launch(DeviceIdProvider.scope, null, 0, { OpenIdFetcher(tagCallback, startAction).fetch() }, 3)
        } else {
            loadSkuDetails()
            UserRepository.fetchUserInfo(SplashUserInfoCallback(this))
        }

        // Fallback that still leaves the splash after five seconds
        val timeoutTask = DispatchRunnable(this, 3)
        // Posted under the token that tryEnterMain cancels, and runs after 5000 ms.
        HandlerCompat.postDelayed(HandlerUtils.handler, timeoutTask, "delayed_launch_main_token", 5000L)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }
    override fun getSimpleClassName() = "SplashActivity_TAG"
}
