package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The SKU query has ended, with or without result: the splash need not wait for it any longer.
 */
class SkuCompleteTask(private val activity: SplashActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = splashInit(activity)
}
