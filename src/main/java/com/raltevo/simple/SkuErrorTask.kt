package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The SKU query failed: the splash goes on without SKUs.
 */
class SkuErrorTask(private val activity: SplashActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SplashLaunchAction(activity).launch()
    }
}
