/*
 * Builds a display string from a SKU and a price text and passes it to the optional callback.
 */
package com.raltevo.simple

import com.tools.pay.entity.Sku

class SkuPriceCallback(private val sku: Sku?, private val callback: ((String?) -> Unit)?) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        // A null sku makes both ends the literal text null, as in null9.99null.
        val price = sku?.name + p1 + sku?.skuType
        callback?.invoke(price)
    }
}
