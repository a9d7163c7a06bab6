package com.raltevo.simple

import com.tools.pay.entity.Sku

/**
 * Builds one string from the SKU fields, the given text and the suffix, and passes it to the
 * callback if there is one.
 */
class SkuInfoFormatter(
    private val sku: Sku?,
    private val suffix: String,
    private val callback: ((String) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Name "A", text "x", type 2 and suffix "s" give "Ax,2,s"; a null sku writes "null".
        callback?.invoke((StringBuilder().append(sku?.name)
            .append(p1)
            .append(',')
            .append(sku?.skuType)
            .append(',')
            .append(suffix)
            .toString()
            ))
    }
}
