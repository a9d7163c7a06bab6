/*
 * Builds a holder setup that fetches products for the given source and routes both success and
 * error back to the view model through callbacks.
 */
package com.base.subscribe.module.product

import com.raltevo.simple.ErrorHandlerHolder
import com.raltevo.simple.FetchProductCallback

class FetchProductBlock(val source: String, val viewModel: MultProductViewModel) : (ErrorHandlerHolder) -> Unit { override fun invoke(holder: ErrorHandlerHolder) { holder.apply { block = FetchProductCoroutine(source, null); onSuccess = FetchProductCallback(viewModel, 0); onError = FetchProductCallback(viewModel, 1) } } }
