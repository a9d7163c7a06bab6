/*
 * Maps each action the product view model emits onto fragment UI calls: a product list, a single
 * selected product, or a network error whose display is held back until a second has passed since
 * the last retry.
 */
package com.base.subscribe.module.product

import com.raltevo.simple.ErrorState
import com.raltevo.simple.ProductItem
import com.raltevo.simple.ProductListState
import com.raltevo.simple.TimestampedAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// 定义专门收集ActionFlow的收集器
internal class ActionCollector(private val fragment: MultProductFragment) : FlowCollector<TimestampedAction> {
    override suspend fun emit(value: TimestampedAction) {
        when (value) {
            is ProductListState -> {
                // A fresh list clears any error already shown before the list is filled.
                fragment.showNetworkError(false)
                fragment.initProductList(value.products)
            }

            is ProductItem -> {
                // 处理选中的单个商品项
                fragment.parseSelectedProduct(value.product)
            }

            is ErrorState -> {
                // The error shows no sooner than one second after the last retry: a 300 ms gap
                // waits 700 ms, and a 1500 ms gap shows the error at once.
                val networkDelay = System.currentTimeMillis() - fragment.netRetryTimeStamp
                val delay = 1000 - networkDelay
                if (networkDelay > 1000) {
                    // 隐藏加载指示器
                    fragment.hideLoading()
                    // 显示错误信息
                    fragment.showNetworkError(value.networkError)
                } else {
                    // 距上次重试不足 1 秒时，等满 1 秒再显示错误
                    withContext(Dispatchers.Main) {
                        // The wait runs on IO, then the fragment calls run on Main; because emit
                        // suspends, later actions also wait until the error is shown.
                        withContext(Dispatchers.IO) {
                            delay(delay)
                        }
                        // 隐藏加载指示器
                        fragment.hideLoading()
                        // 显示错误信息
                        fragment.showNetworkError(value.networkError)
                    }

                }

            }
        }
    }
}
