/*
 * Callback for a product fetch whose path is chosen by kind. Kind 0 treats the argument as a SKU
 * list and launches ProductSkuHandleUi with it. Any other kind treats the argument as a Throwable,
 * logs its message and launches ProductErrorHandleUi. Both launches go through CoroutineLauncher
 * on mainScope, with a UiExceptionHandler plus the main dispatcher as context.
 */
package com.raltevo.simple

import com.base.subscribe.module.product.MultProductViewModel
import com.base.subscribe.module.product.ProductErrorHandleUi
import com.base.subscribe.module.product.ProductSkuHandleUi
import com.base.subscribe.utils.mainScope

class FetchProductCallback(
    private val kind: Int,
    private val model: MultProductViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast fails if kind 0 gets something that is not a List, and the element
                // types are not checked.
                val sku = p1 as List<*>
                val handler = UiExceptionHandler(null)
                val scope = mainScope
                CoroutineLauncher.launch(
                    scope,
                    handler.plus(MainDispatcherHolder.dispatcher),
                    0,
                    ProductSkuHandleUi(null, sku, model),
                    2
                )
            }
            else -> {
                val exp = p1 as Throwable
                // A null message is logged as an empty string, not as "null".
                val message = exp.message
                LogUtil.log(
                    "MultProductViewModel",
                    "fetchProduct 异常 = " + (message ?: "")
                )

                val handler = UiExceptionHandler(null)
                val scope = mainScope
                CoroutineLauncher.launch(
                    scope,
                    handler.plus(MainDispatcherHolder.dispatcher),
                    0,
                    ProductErrorHandleUi(null, model),
                    2
                )
            }
        }

    }
}
