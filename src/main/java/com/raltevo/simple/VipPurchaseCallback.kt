/*
 * Handles the user info returned after a purchase. If the user is now VIP, it shows a success
 * toast and logs a pay_subscribe event with the product and price. It then refreshes the settings
 * fragment's VIP display and fetches user info again.
 */
package com.raltevo.simple

import android.os.Bundle
import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.module.setting.SettingFragment
import kotlin.jvm.internal.Ref

class VipPurchaseCallback (
    private val fragment: SettingFragment,
    private val productId: String,
    private val priceRef: Ref.ObjectRef<String>
): (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        // Null user info or a non-VIP result does nothing.
        if (userInfo?.isVip == true) {
            ToastUtil.showMessage(R.string.setting_purchase_success)
            val price = priceRef.element
            val bundle = Bundle()
            bundle.putString("page", "single_product_page")
            bundle.putString("source", "setting_page")
            bundle.putString("product_id", productId)
            bundle.putString("price", price)
            EventReporter.logEvent(AppContext.context, "pay_subscribe", bundle)
            fragment.updateVipInfo(false)
            UserRepository.fetchUserInfo(SettingVipCallback(fragment))
        }
    }
}
