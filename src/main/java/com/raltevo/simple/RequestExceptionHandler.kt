package com.raltevo.simple

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Hands an uncaught failure of a request's coroutine to the request's onError.
 */
class RequestExceptionHandler(private val request: CoroutineRequest<*>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        request.onError?.invoke(exception)
    }
}
