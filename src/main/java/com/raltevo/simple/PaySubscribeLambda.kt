/*
 * Callback for a user-info update. The UserInfo it receives is not read, and VIP status comes from
 * UserRepository instead. When the user is VIP, it sends a pay_subscribe event with page, source,
 * product id and price, then finishes the activity.
 */
package com.raltevo.simple

import android.os.Bundle
import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import kotlin.Unit
import kotlin.jvm.internal.Ref

/** 用户信息更新后，若已是会员则提示、上报订阅事件并关闭页面 */
class PaySubscribeLambda(
    private val activity: DetainmentVipActivity,
    private val pageType: String,
    private val productId: String,
    private val priceRef: Ref.ObjectRef<String>
) : Function1<UserInfo?, Unit> {
    override fun invoke(it: UserInfo?) {
        if (UserRepository.isVip()) {
            ToastUtil.show(R.string.toast_pay_success_vip)
            val source = activity.fromPage
            // The price is read from the shared Ref when the callback runs, so a value set after
            // construction is still reported.
            val price = priceRef.element
            val bundle = Bundle().apply {
                putString("page", pageType)
                putString("source", source)
                putString("product_id", productId)
                putString("price", price)
            }
            AnalyticsReporter.reportEventWithBundle(
                AppContext.context,
                "pay_subscribe",
                bundle
            )
            activity.finish()
        }
    }
}
