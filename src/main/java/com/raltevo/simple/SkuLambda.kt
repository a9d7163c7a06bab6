/*
 * Runs with a SKU tag, builds a SkuTimerAction and a PurchaseFormatter for the SKU, and then hands
 * the formatter its price in yuan.
 */
package com.raltevo.simple

import com.tools.pay.entity.Sku
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.bean.sub.SkuDetailExternal

import kotlin.jvm.internal.Ref

class SkuLambda(private val sku: Sku, private val external: SkuDetailExternal, private val pageType: String, private val skuDetailRef: Ref.ObjectRef<SkuDetail?>) : Function1<String, Unit> {

    override fun invoke(skuTag: String) {

        val timerAction = SkuTimerAction(sku, external , pageType, skuDetailRef)

        val purchaseFormatter = PurchaseFormatter(sku, pageType, timerAction)



        if (sku != null) {
            // Only a positive price reaches the formatter, as the cent value passed to
            // LoginCallbackHelper.formatCents and prefixed with ¥; a price of 0 leaves the
            // formatter unused.
            if (sku.price > 0L) {
                purchaseFormatter.invoke("¥${LoginCallbackHelper.formatCents(sku.price.toString())}")
            }
        }

    }

}
