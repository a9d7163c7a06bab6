/*
 * Given a timer tag, either puts a default-selected ProductEntity for the SKU into the shared
 * resultRef or leaves it unchanged. Non-timer SKUs reset the tag's start time and always produce
 * an entity. Timer SKUs store a start time only when none exists, and produce an entity only while
 * ProductDownTimeManager reports the interval as not yet over.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/** 非计时 SKU 直接生成默认选中的商品；计时 SKU 仅在倒计时未结束时生成 */
class SkuSelectionLambda(
    private val skuExternal: SkuExternal,
    private val resultRef: Ref.ObjectRef<ProductEntity?>,
    private val sku: Sku
) : Function1<String, Unit> {
    override fun invoke(timerTag: String) {
        if (skuExternal.isNotTimerSku) {
            ProductDownTimeManager.resetStartTime(timerTag)
            resultRef.element = ProductEntity().also {
                it.isDefaultSelected = true
                it.sku = sku
                it.external = skuExternal
                it.putPaySku(sku.payChannel, sku)
            }
        } else {
            val now = System.currentTimeMillis()
            if (ProductDownTimeManager.getStartTime(timerTag) == -1L) {
                ProductDownTimeManager.saveStartTime(timerTag, now)
            }
            val spStartTime = ProductDownTimeManager.getStartTime(timerTag)
            EventLogger.debug("SkuDataHolder", "spStartTime = $spStartTime")
            // Here -1 means no start time could be read back even after saving. The check then
            // compares now plus interval hours in milliseconds against a second clock reading.
            // With interval 2 that is now + 7,200,000, which a reading a moment later does not
            // exceed, so no entity is built.
            val isActive = if (spStartTime == -1L) {
                skuExternal.interval * 3600000L + now < System.currentTimeMillis()
            } else {
                !ProductDownTimeManager.isTimeEnd(timerTag, skuExternal.interval)
            }
            if (isActive) {
                resultRef.element = ProductEntity().also {
                    it.isDefaultSelected = true
                    it.sku = sku
                    it.external = skuExternal
                    it.putPaySku(sku.payChannel, sku)
                }
            }
        }
    }
}
