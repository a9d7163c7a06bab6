/*
 * Launches the activity's runSplashInit on the app coroutine scope, using the app context with the
 * main dispatcher added.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity

class SplashStartAction(
    val activity:  SplashActivity
) : ()-> Unit {

    override fun invoke() {
        CoroutineLauncher.launch(
            AppCoroutineScope.scope,
            AppCoroutineScope.context.plus(MainDispatcher.dispatcher),
            0,
            { activity.runSplashInit() },
            2
        )
    }

}
