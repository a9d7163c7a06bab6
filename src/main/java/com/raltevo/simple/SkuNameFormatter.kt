/*
 * Joins the product name, the price and the product type with commas and passes the result to the
 * optional callback.
 */
package com.raltevo.simple

import com.tools.pay.entity.Sku

/**
 * 作用：`Function1<String, Unit>` 的实现，拼字符串 + invoke(callback)。
 */
class SkuNameFormatter(
    private val sku: Sku?,
    private val callback: ((String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(price: String) {
        // A null product adds the text "null" for both name and type, for example null,9.99,null.
        val skuName = StringBuilder()
            .append(sku?.name)
            .append(',')
            .append(price)
            .append(',')
            .append(sku?.skuType)
            .toString()
        callback?.invoke(skuName)
    }
}
