/*
 * Joins the sku name and price, the sku type and extra into "name+price,type,extra" and hands it
 * to onResult. A null sku gives "null" fields.
 */
package com.raltevo.simple

import com.tools.pay.entity.Sku

internal class PurchaseFormatter(
    private val sku: Sku?,
    private val extra: String,
    private val onResult: ((String) -> Unit)?
) : (String) -> Unit {

    override fun invoke(price: String) {
        val purchase = "${sku?.name}$price,${sku?.skuType},$extra"
        onResult?.invoke(purchase)
    }
}
