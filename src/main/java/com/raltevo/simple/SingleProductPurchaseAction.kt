/*
 * When a product is picked and the activity is neither finishing nor destroyed, fetches user info
 * with a PaySubscribeLambda tagged single_product_page, passing on the scene id and the caller's
 * shared ObjectRef box.
 */
package com.raltevo.simple

import com.tools.pay.entity.Sku
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import kotlin.jvm.internal.Ref

// 单品页选中商品后的回调
class SingleProductPurchaseAction(
    private val activity: DetainmentVipActivity,
    private val sceneId: String,
    private val purchaseResultRef: Ref.ObjectRef<String>
) : Function1<Sku, Unit> {
    override fun invoke(sku: Sku) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            UserRepository.fetchUserInfo(
                PaySubscribeLambda(
                    activity,
                    "single_product_page",
                    sceneId,
                    purchaseResultRef
                )
            )
        }
    }
}
