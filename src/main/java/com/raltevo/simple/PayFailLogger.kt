/*
 * Payment failure callback. If the activity is finishing or destroyed, it does nothing. Otherwise
 * it shows a toast and reports a "pay_fail" analytics event with the page, source, product id,
 * failure code and price.
 */
package com.raltevo.simple

import android.os.Bundle
import com.tools.pay.entity.Sku
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import kotlin.jvm.internal.Ref

class PayFailLogger(
    private val activity: DetainmentVipActivity,
    private val productId: String,
    private val priceHolder: Ref.ObjectRef<String>,
) : (Sku, Int, String) -> Unit {
    override fun invoke(sku: Sku, code: Int, msg: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        // Code -2 picks the message about Google Play services not being supported; any other code
        // gets the generic payment failure text.
        val tip = if (code == -2) R.string.str_do_not_support_google_play_service else R.string.str_product_pay_fail
        ToastUtil.show(tip)
        val source = activity.fromPage
        // The price is read from the shared reference at call time, so the event reports a value
        // set after construction.
        val price = priceHolder.element
        val reason = code.toString()
        val bundle = Bundle()
        bundle.putString("page", "single_product_page")
        bundle.putString("source", source)
        bundle.putString("product_id", productId)
        bundle.putString("reason", reason)
        bundle.putString("price", price)
        AnalyticsReporter.reportEventWithBundle(AppContext.context, "pay_fail", bundle)
    }
}
