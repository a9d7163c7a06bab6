package com.raltevo.simple

import android.content.Context
import android.os.Bundle

/**
 * The app as the subscribe pages' reports reach it: the page events (pay_show, pay_click) go to the
 * app's analytics once the app has given its context.
 */
object AppContextHolder {
    val application: Context?
        get() = AppContextHolder2.context?.applicationContext

    fun appContext(): Context? = AppContextHolder2.getContext()?.applicationContext

    fun onEvent(name: String, bundle: Bundle?, showToast: Boolean) {
        AnalyticsReporter.reportEventWithBundle(appContext() ?: return, name, bundle)
    }
}
