/*
 * Sets both splash readiness flags to true, then asks the splash activity to try entering the main
 * screen.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity

class SplashLaunchAction(
    private val activity: SplashActivity,
) {
    fun launch() {
        activity.configReady = true
        activity.dataReady = true
        activity.tryEnterMain()
    }
}
