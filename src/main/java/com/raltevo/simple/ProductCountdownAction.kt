/*
 * Restarts the countdown for one SKU tag, keeping a single timer per tag in the fragment's
 * timerMap and routing ticks to VipMultipleTimerCallback.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer
import com.alvolor.android.menu.module.multiple.SubMultiProductsFragment

class ProductCountdownAction(
    private val fragment: SubMultiProductsFragment,
    private val entity: ProductEntity,
    private val callback: BaseBinding2
) : Function1<String, Unit> {
    override fun invoke(skuTag: String) {
        // Cancels the previous timer so a replaced entry does not keep ticking.
        fragment.timerMap[skuTag]?.cancel()
        // A missing external or interval falls back to 0.
        val remainTime = ProductDownTimeManager.getAllRemainderTime(
            skuTag,
            entity.external?.interval ?: 0
        )
        val ct = MyCountDownTimer(remainTime, 10L)
        fragment.timerMap[skuTag] = ct
        ct.start(
            VipMultipleTimerCallback(
                fragment,
                entity,
                skuTag,
                callback
            )
        )
    }
}
