/*
 * Receives a SKU's countdown key realTimer and decides whether proEntity joins list and proMap,
 * keyed by objRef.element. With autoPlay the start time is reset and the product is always added.
 * Otherwise the current time is saved as the start time; when param is true the product is dropped
 * if the countdown check reports it expired, and when param is false it is always added. Every add
 * path applies a single-default rule through boolRef, so across calls sharing it only the first
 * product whose sku.defaultSelected is true stays default-selected.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref
import java.util.concurrent.ConcurrentHashMap

/**
 * list, proMap and boolRef are changed in place, so the caller sees each addition. objRef is only
 * read, to supply the map key.
 */
class SkuTimerAction2(val autoPlay: Boolean, val list: ArrayList<ProductEntity>, val proEntity: ProductEntity, val proMap: ConcurrentHashMap<Any?, ProductEntity>, val objRef: Ref.ObjectRef<Any?>, val boolRef: Ref.BooleanRef, val sku: Sku, val param: Boolean, val external: SkuExternal) : Function1<String, Unit> {
    override fun invoke(realTimer: String) {
                                                    EventLogger.logDebug("SkuDataHolder", "当前sku的倒计时特征值 = $realTimer")

                                                    if (autoPlay) {
                                                        // autoPlay resets the stored start time for this key
                                                        // and never filters the product out.
                                                        ProductDownTimeManager.resetStartTime(realTimer)
                                                        list.add(proEntity)
                                                        // ConcurrentHashMap rejects null keys, so
                                                        // objRef.element must be set. An existing key is
                                                        // overwritten by this product.
                                                        proMap[objRef.element] = proEntity
                                                        // While no default has been chosen, copy
                                                        // sku.defaultSelected and claim the flag if it is
                                                        // true. Example with defaultSelected false, true,
                                                        // true in that order: the results are false, true
                                                        // (flag set), then false.
                                                        if (!boolRef.element) {
                                                            proEntity.isDefaultSelected = sku.defaultSelected
                                                            if (proEntity.isDefaultSelected) {
                                                                boolRef.element = true
                                                            }
                                                        } else {
                                                            // Once a default exists, later products are forced
                                                            // unselected even if their SKU asks to be selected.
                                                            proEntity.isDefaultSelected = false
                                                        }
                                                    } else {
                                                        // One clock reading serves both the saved start time
                                                        // and the fallback expiry check.
                                                        val curTimeMills = System.currentTimeMillis()
                                                        // The start time is written before param is checked,
                                                        // so it is stored even when no expiry check follows.
                                                        ProductDownTimeManager.saveStartTime(realTimer, curTimeMills)
                                                        if (param) {
                                                            var isExpired = false
                                                            // Read back right after saving. A value of -1
                                                            // selects the fallback branch below.
                                                            val spStartTime = ProductDownTimeManager.getStartTime(realTimer)
                                                            EventLogger.logDebug("SkuDataHolder", "spStartTime = $spStartTime")
                                                            isExpired = if (spStartTime == -1L) {
                                                                // The fallback adds external.interval hours to
                                                                // curTimeMills at 3,600,000 ms per hour, so interval
                                                                // 2 adds 7,200,000 ms. The sum is compared against a
                                                                // fresh clock reading.
                                                                curTimeMills + 3600000L * external.interval >= System.currentTimeMillis()
                                                            } else {
                                                                // Otherwise ProductDownTimeManager decides from the
                                                                // stored start time and interval.
                                                                ProductDownTimeManager.isTimeEnd(realTimer, external.interval)
                                                            }
                                                            // An expired countdown drops the product: nothing is
                                                            // added, and boolRef is left untouched.
                                                            if (!isExpired) {
                                                                list.add(proEntity)
                                                                proMap[objRef.element] = proEntity
                                                                if (!boolRef.element) {
                                                                    proEntity.isDefaultSelected = sku.defaultSelected
                                                                    if (proEntity.isDefaultSelected) {
                                                                        boolRef.element = true
                                                                    }
                                                                } else {
                                                                    proEntity.isDefaultSelected = false
                                                                }
                                                            }
                                                        } else {
                                                            // Without param there is no expiry check, so the
                                                            // product is always added under the same default
                                                            // rule.
                                                            list.add(proEntity)
                                                            proMap[objRef.element] = proEntity
                                                            if (!boolRef.element) {
                                                                proEntity.isDefaultSelected = sku.defaultSelected
                                                                if (proEntity.isDefaultSelected) {
                                                                    boolRef.element = true
                                                                }
                                                            } else {
                                                                proEntity.isDefaultSelected = false
                                                            }
                                                        }
                                                    }


                                                }
}
