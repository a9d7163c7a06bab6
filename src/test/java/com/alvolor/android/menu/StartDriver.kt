package com.alvolor.android.menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewRootImpl
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.jy.nethelper.OkHttpClientHelper
import com.raltevo.simple.AppConfigPrefs
import com.raltevo.simple.AppCoroutineScope
import com.raltevo.simple.PrefsHolder
import com.raltevo.simple.ReportPreferences
import com.tools.pay.PaySdk
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.StandInServer
import java.time.Duration
import java.util.UUID

/** Drives the app's start as a user's launcher and the window manager would. */
object StartDriver {

    /** Forgets the stores that the previous test's application opened. */
    fun freshStores() {
        PrefsHolder.instance.value.preferences = null
        AppConfigPrefs.getInstance().preferences = null
        ReportPreferences.prefs = null
    }

    /** Starts the manifest's MAIN/LAUNCHER activity with the launcher's intent. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return show(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Creates the activity of an intent, brings it to the front and shows its window. */
    fun <T : Activity> show(type: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Robolectric leaves the window hidden from its views; the window manager would show it.
        val root = activity.window.decorView.parent as ViewRootImpl
        ReflectionHelpers.callInstanceMethod<Any>(root, "dispatchAppVisibility",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        idle(50)
        return activity
    }

    /** Lets the main thread run until the condition holds; fails after about ten seconds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Signs the user out. The app-wide coroutine scope, the network params and the user store
     * outlive each test's application: a user fetch that an earlier test left running would store
     * its user again after the clearing, so it is cancelled first.
     */
    fun signOut() {
        AppCoroutineScope.context.cancelChildren()
        OkHttpClientHelper.params.token = ""
        UserInfoSp.lazyHolder.value.clearAll()
    }

    /** Starts the stand-in server and the pay SDK with a signed-in user who is not VIP. */
    fun signInUnpaid() {
        StandInServer.start()
        PaySdk.init(RuntimeEnvironment.getApplication())
        UserInfoSp.lazyHolder.value.saveUserInfo(UserInfo().apply {
            id = "test-" + UUID.randomUUID()
            isVip = false
        })
    }

    /** Buys page1's Alipay month through the billing stand-in; the test sets its paid answer first. */
    fun payMonth(activity: Activity = Robolectric.buildActivity(Activity::class.java).get()) {
        val sku = runBlocking { PaySdk.querySkus("page1") }!!.first { it.id == "p1_ali_month" }
        var paid = false
        PaySdk.pay(activity, sku, onSuccess = { paid = true })
        waitFor { paid }
    }

    /** Taps the view as a finger would: only a view that is shown, enabled and has a size. */
    fun tap(view: android.view.View) {
        check(view.isShown && view.isEnabled && view.width > 0 && view.height > 0) { "cannot be tapped: $view ${view.width}x${view.height}" }
        view.performClick()
    }

    fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /**
     * Lets the activity run (animations, the stand-in server's answers) until it starts another;
     * null if it does not within about ten seconds.
     */
    fun nextStarted(activity: Activity): Intent? {
        repeat(200) {
            idle(50)
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
