/*
 * Reads the offer and the chosen pay channel from the activity, formats the shown price and hands
 * the sku to PaySdk with a success action and a failure logger that share that price.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import com.tools.pay.PaySdk
import kotlin.jvm.internal.Ref

/**
 * Pays the detainment offer on the chosen channel (WeChat Pay when ticked, else Alipay); a
 * signed-out user signs in first.
 */
class DetainmentClickListener(private val activity: DetainmentVipActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no sku detail loaded yet, a click does nothing.
        val detail = activity.skuDetail ?: return
        if (!UserRepository.isLoggedIn()) {
            UserRepository.loginWithOneKey(activity)
            return
        }
        // An activity with no binding counts as unchecked, so it pays by channel 1.
        val channel = if (activity.binding?.wxPayView?.isChecked == true) 0 else 1
        // Falls back to the detail's own sku; with neither, no payment starts.
        val sku = detail.getCurrentPaySku(channel) ?: detail.sku ?: return
        // One holder is shared by both callbacks, so each sees the same price string.
        val price = Ref.ObjectRef<String>()
        price.element = LoginCallbackHelper.formatCents(sku.showPrice.toString())
        PaySdk.pay(
            activity, sku,
            onSuccess = SingleProductPurchaseAction(activity, sku.id, price),
            onFailure = PayFailLogger(activity, sku.id, price)
        )
    }
}
