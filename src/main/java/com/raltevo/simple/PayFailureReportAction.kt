/*
 * Payment failure callback for the settings page. Unless the fragment has already handled the
 * payment, it shows a cancel or failure toast and reports a pay_fail analytics event tagged with
 * the page, source, product and price.
 */
package com.raltevo.simple

import android.os.Bundle
import com.tools.pay.entity.Sku
import com.alvolor.android.menu.module.setting.SettingFragment
import kotlin.jvm.internal.Ref

class PayFailureReportAction(
    private val fragment: SettingFragment,
    private val productId: String,
    private val priceRef: Ref.ObjectRef<String>
) : Function3<Sku, Int, String, Unit> {

    override operator fun invoke(sku: Sku, resultCode: Int, message: String) {
        // Once isPayHandled is true, neither the toast nor the analytics event is sent.
        if (fragment.isPayHandled) return

        // Only -2 maps to the cancel message. Every other code, such as -1, gets the failure
        // message.
        val toastResId = if (resultCode == -2) {
            R.string.cancel_paysuccess
        } else {
            R.string.pay_feiled
        }
        NonEmptyToastUtil.show(toastResId)

        // Read at call time, so the event carries whatever price was last stored in the shared
        // ref.
        val price = priceRef.element
        val code = resultCode.toString()
        val bundle = Bundle().apply {
            putString("page", "single_product_page")
            putString("source", "setting_page")
            putString("product_id", productId)
            // The raw result code becomes the reason, so a code of -2 is reported as "-2".
            putString("reason", code)
            putString("price", price)
        }
        AnalyticsReporter.reportEventWithBundle(AppContext.context, "pay_fail", bundle)
    }
}
