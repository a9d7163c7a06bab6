package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The "page4" SKUs have loaded (detail is null when none matched): the SKU config is ready.
 */
class SkuLoadedTask(
    private val tag: Any?,
    private val activity: SplashActivity,
    private val detail: SkuDetail?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handlePurchaseSuccess(activity, detail)
}
