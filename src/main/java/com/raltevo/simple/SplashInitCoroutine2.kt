/*
 * Sets all three splash readiness flags inside lifecycleScope, then calls tryEnterMain once they
 * are true.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.splash.SplashActivity
import kotlinx.coroutines.launch

fun SplashActivity.runSplashInit() {
    lifecycleScope.launch {
        initDone = true
        dataReady = true
        configReady = true

        tryEnterMain()
    }
}
