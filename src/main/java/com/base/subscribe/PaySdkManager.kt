package com.base.subscribe

import android.app.Activity
import android.os.Build
import com.tools.pay.LoginListener
import com.tools.pay.entity.Sku
import com.tools.pay.platform.HWA
import com.tools.pay.utils.PayUtils
import com.raltevo.simple.SkuInfoFormatter
import java.math.BigDecimal
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.google.gson.JsonObject
import com.tools.pay.PaySdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object PaySdkManager {
    const val PAGE_MULTIPLE = "page1"
    const val PAGE_EXIT_DIALOG = "page2"
    const val PAGE_SINGLE = "page4"

    fun isSupportHuaweiPay(): Boolean = PayUtils.isSupportHuaweiPay()

    val isSupportHonorPay: Boolean
        get() = Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

    fun isHuaWeiSku(payChannel: Int) = payChannel == 5

    fun isHonorSku(payChannel: Int) = payChannel == 7

    /** The price a sku is sold at, in yuan: 1800 cents give "18". */
    fun getShowPrice(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        callback(BigDecimal.valueOf(sku.showPrice, 2).stripTrailingZeros().toPlainString())
    }

    /** The price a subscription renews at, in yuan. */
    fun getAutoSubPrice(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        callback(BigDecimal.valueOf(sku.subscribePrice, 2).stripTrailingZeros().toPlainString())
    }

    /** The price before any offer, in yuan. */
    fun getOriginalPrice(sku: Sku?, callback: (String) -> Unit) {
        sku ?: return
        callback(BigDecimal.valueOf(sku.price, 2).stripTrailingZeros().toPlainString())
    }

    /** A one-time purchase of lifetime VIP. */
    fun isForeverVipSku(sku: Sku?): Boolean = sku != null && SkuDetail().also { it.sku = sku }.isForeverVip

    /**
     * The pay server's tag of a product: one product has one tag on every pay channel, and the
     * product of a one-product page is tagged with the page ("page4"). A product without a tag
     * gives none.
     */
    fun getSkuTag(sku: Sku?, callback: (String) -> Unit) {
        sku?.tag?.let(callback)
    }

    /** A product's countdown key on a page. */
    fun getTimerTag(sku: Sku?, page: String, callback: (String) -> Unit) {
        getShowPrice(sku, SkuInfoFormatter(sku, page, callback))
    }

    /** Huawei ID login (the Huawei button of the login page). */
    fun loginHuaWei(activity: Activity, listener: LoginListener) {
        HWA.signIn(activity, listener)
    }

    /** Takes a test VIP off the user again (the about screen's hidden check); the pay server decides. */
    fun clearTestVip(callback: () -> Unit) {
        MainScope().launch {
            runCatching { PaySdk.post("/pay/vip/clear_test", JsonObject()) }
            callback()
        }
    }
}
