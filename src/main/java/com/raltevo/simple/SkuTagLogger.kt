/*
 * Logs the given skuTag through EventLogger under MultProductFragment.
 */
package com.raltevo.simple

object SkuTagLogger : (String) -> Unit {
    override fun invoke(skuTag: String) {
        EventLogger.log("MultProductFragment", "updatePayWay() 当前商品的特征值 => $skuTag")
    }
}
