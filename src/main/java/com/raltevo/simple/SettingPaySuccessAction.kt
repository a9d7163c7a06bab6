package com.raltevo.simple

import android.os.Bundle
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.setting.SettingFragment
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

/**
 * A paid settings offer: the offer goes, the user's VIP state is fetched again and the payment is
 * reported, as PayFailureReportAction reports a failed one.
 */
class SettingPaySuccessAction(
    private val fragment: SettingFragment,
    private val productId: String,
    private val priceRef: Ref.ObjectRef<String>
) : (Sku) -> Unit {
    override fun invoke(sku: Sku) {
        fragment.isPayHandled = true
        NonEmptyToastUtil.show(R.string.pay_success)
        fragment.setCardVisible(false)
        UserRepository.fetchUserInfo(VipStatusCallback(fragment))
        val bundle = Bundle().apply {
            putString("page", "single_product_page")
            putString("source", "setting_page")
            putString("product_id", productId)
            putString("price", priceRef.element)
        }
        AnalyticsReporter.reportEventWithBundle(AppContext.context, "pay_success", bundle)
    }
}
