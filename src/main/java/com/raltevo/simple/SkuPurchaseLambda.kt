/*
 * Handles a boolean result. On true, it hides the settings card and refreshes the user's VIP
 * state. On false, it starts a payment for the product, and both the success and failure actions
 * share the product id and a mutable price holder.
 */
package com.raltevo.simple

import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.alvolor.android.menu.module.setting.SettingFragment
import kotlin.jvm.internal.Ref

/**
 * 作用：`if (success) { ... loadUser(VipCallback) } else { ... PaySdk.pay(...) }`
 */
class SkuPurchaseLambda(
    private val fragment: SettingFragment,
    private val sku: Sku
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.setCardVisible(false)
            UserRepository.fetchUserInfo(VipStatusCallback(fragment))
        } else {
            val skuName = sku.id
            // The holder starts with the raw price, and RefStringSetter gets the formatted cents
            // value before the payment starts.
            val ref = Ref.ObjectRef<String>()
            ref.element = sku.showPrice.toString()
            RefStringSetter(ref).invoke(LoginCallbackHelper.formatCents(sku.showPrice.toString()))
            PaySdk.pay(
                fragment.requireActivity(),
                sku,
                onSuccess = SettingPaySuccessAction(fragment, skuName, ref),
                onFailure = PayFailureReportAction(fragment, skuName, ref)
            )
        }
    }
}
