/*
 * Sets up a holder for the single-product screen: an init coroutine for the fragment, a product
 * handler on success and a dialog action on error.
 */
package com.base.subscribe.module.product

import com.raltevo.simple.DialogActionLambda2
import com.raltevo.simple.ErrorHandlerHolder
import com.raltevo.simple.ProductFetchHandler

class SingleProductInitBlock(val fragment: SingleProductFragment) : (ErrorHandlerHolder) -> Unit { override fun invoke(holder: ErrorHandlerHolder) { holder.block = SingleProductInitCoroutine(fragment, null); holder.onSuccess = ProductFetchHandler(fragment); holder.onError = DialogActionLambda2(fragment, 2) } }
