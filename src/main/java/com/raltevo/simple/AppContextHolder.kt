package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * The app as the subscribe pages' reports reach it: the page events (pay_show, pay_click) go to the
 * app's analytics once the app has given its context.
 */
object AppContextHolder {
    val application: Context?
        get() = AppContext.context?.applicationContext

    fun appContext(): Context? = AppContext.getContext()?.applicationContext

    @JvmStatic
    fun onEvent(name: String, bundle: Bundle?, showToast: Boolean) {
        AnalyticsReporter.reportEventWithBundle(appContext() ?: return, name, bundle)
    }

    /** The report helpers' debug switch (more logging); the app leaves it off. */
    @JvmField
    var debugMode = false

    @JvmStatic
    fun isLogEnabled(): Boolean = debugMode

    /** AppLog may start once the AppLog config from the server gives a key. */
    @JvmStatic
    fun isAppLogEnabled(): Boolean = true

    /** The report server, as AdTracker names it when no config gives one. */
    @JvmStatic
    fun getBaseUrl(): String = "https://track.example"

    @JvmStatic
    fun onChannelLoaded() {
        if (isLogEnabled()) Log.i("XhReport", "channel = " + DeviceInfoUtils.buildChannel)
    }
}
