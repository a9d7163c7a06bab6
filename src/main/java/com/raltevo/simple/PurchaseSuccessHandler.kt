/*
 * Marks the splash activity's config as ready. When a detail is present, it reports a positive SKU
 * price and stores the price drop, then marks data as ready and calls tryEnterMain.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.splash.PriceShownCallback
import com.alvolor.android.menu.module.splash.SplashActivity

fun handlePurchaseSuccess(activity: SplashActivity, detail: SkuDetail?) {
    activity.configReady = true
    if (detail != null) {
        val sku = detail.sku
        sku?.getId()
        detail.isEnable()
        val priceSku = detail.sku
        val priceAction = PurchaseFormatter(priceSku, "page4", PriceShownCallback.instance)
        if (priceSku != null && priceSku.getPrice() > 0L) {
            priceAction.invoke("\u00a5" + LoginCallbackHelper.formatCents(priceSku.getPrice().toString()))
        }
        // Price minus show price, divided by 100: 1800 and 1200 give 6.0, which is stored as
        // "6.0".
        val priceRaw = (detail.sku.getPrice() - detail.sku.getShowPrice()).toDouble() / 100.0
        PreferenceHolder.prefs.putString("down_price", priceRaw.toString())
        CountdownKeys.isCountdownActive
    }
    activity.dataReady = true
    activity.tryEnterMain()
}
