/*
 * Loads the multiple-product SKU list from PaySdk in a coroutine and merges it through
 * SkuDataHolder with the default pay config. The merged items are appended to products, and UI
 * events go out through a single StateFlow. On a non-empty result it emits ErrorState(false), then
 * the default selection, then the full list, with 10 ms delays between them. On an empty result or
 * an error it emits the selection, which may be null, and then ErrorState(true).
 */
package com.base.subscribe.module.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.utils.handleUI
import com.base.subscribe.utils.rxLaunch
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.raltevo.simple.ErrorState
import com.raltevo.simple.EventLogger
import com.raltevo.simple.PayConfigs
import com.raltevo.simple.ProductItem
import com.raltevo.simple.ProductListState
import com.raltevo.simple.TimestampedAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MultProductViewModel : ViewModel() {

    // 请求成功的商品列表
    val products: MutableList<ProductEntity> = arrayListOf()

    /**
     * Holds only the latest event, so each assignment replaces the previous one; the delays above
     * space out the emissions so collectors can see each state.
     */
    private val actionState = MutableStateFlow<TimestampedAction?>(null)
    val actionFlow: StateFlow<TimestampedAction?> = actionState

    // 启动商品 列表 请求
    fun fetchProduct(source: String, isRetry: Boolean) {
        viewModelScope.rxLaunch<List<ProductEntity>?> {
            block = {
                EventLogger.debug("MultProductViewModel", "mSource = $source")
                EventLogger.debug("MultProductViewModel", "多商品网络请求")
                var skuList: List<Sku>? = null
                val pageKey = PaySdkManager.PAGE_MULTIPLE
                skuList = PaySdk.querySkus(pageKey)
                EventLogger.debug("MultProductViewModel", "netList = $skuList")
                if (skuList == null || skuList.isEmpty()) {
                    // A null or empty SKU list reaches onSuccess as null and is handled there like
                    // an error, not through onError.
                    null
                } else {
                    SkuDataHolder.mergeSkuList(
                        PaySdkManager.PAGE_MULTIPLE, false, skuList, PayConfigs.defaultPayConfig
                    )
                }
            }
            // 请求 商品 列表 的 结果
            onSuccess = { skuList ->
                handleUI {
                    if (skuList == null) {
                        // Products may still be empty here, in which case ProductItem(null) is
                        // emitted before the error state.
                        chooseDefaultProduct(this@MultProductViewModel)
                        actionState.value = ErrorState(true)
                    } else {
                        // Appends to any items already held from an earlier call rather than
                        // replacing them.
                        products.addAll(skuList)
                        delay(10)
                        EventLogger.debug("MultProductViewModel", "onResult() skuList = ${skuList.size}")
                        actionState.value = ErrorState(false)
                        delay(10)
                        chooseDefaultProduct(this@MultProductViewModel)
                        delay(10)
                        actionState.value = ProductListState(products)
                    }
                }
            }
            // 请求 商品 列表 的 错误
            onError = {
                handleUI {
                    chooseDefaultProduct(this@MultProductViewModel)
                    actionState.value = ErrorState(true)
                }
            }
        }
    }

    // 从当前 商品 列表中找出 被选中的商品
    fun findSelectedProduct(): ProductEntity? {
        // Returns the first flagged item, whereas chooseDefaultProduct prefers the last flagged
        // item with a positive interval, so the two can differ when several items are flagged.
        for (item in products) {
            if (item.isDefaultSelected) {
                return item
            }
        }
        return null
    }

    // 选择默认商品，并发射选中的商品
    private fun chooseDefaultProduct(vm: MultProductViewModel) {
        var defaultProduct: ProductEntity? = null
        if (vm.products.isNotEmpty()) {
            // 找出哪些商品是默认的
            val tempSelectedSkus = vm.products.filter {
                it.isDefaultSelected
            }
            if (tempSelectedSkus.isNotEmpty()) {
                // 选择最后一个有周期的商品作为默认商品
                defaultProduct = tempSelectedSkus.lastOrNull {
                    val external = it.external
                    external != null && external.interval > 0
                } ?: tempSelectedSkus[0] // 没有周期商品，则选择第一个
            } else {
                // 没有默认选中的商品，则默认第一个
                defaultProduct = vm.products[0]
                // Marks the entity itself, so findSelectedProduct later returns this same item.
                defaultProduct.isDefaultSelected = true
            }
        }
        // 发射选中的商品
        vm.actionState.value = ProductItem(defaultProduct)
    }
}
