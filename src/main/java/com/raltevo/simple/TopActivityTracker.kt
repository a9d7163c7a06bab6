/*
 * Lifecycle callbacks that keep PhoneLoginHelper.topActivity pointing at the most recently resumed
 * activity. It is held weakly so it can be collected after destruction; every other lifecycle
 * event is ignored.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jywell.phonelogin.PhoneLoginHelper
import java.lang.ref.WeakReference

/**
 * 顶层Activity跟踪器
 */
class TopActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        // A new WeakReference is made on each resume, replacing the previous one.
        PhoneLoginHelper.topActivity = WeakReference(activity)
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
