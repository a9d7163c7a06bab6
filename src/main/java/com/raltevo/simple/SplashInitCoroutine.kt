/*
 * Sets both ready flags on the splash activity, then calls tryEnterMain.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity

suspend fun splashInit(activity: SplashActivity) {
    activity.configReady = true
    activity.dataReady = true
    activity.tryEnterMain()
}
