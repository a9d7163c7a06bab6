package com.raltevo.simple

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandlerElement(
    val target: Any?,
    val kind: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Kind 0 casts target to a nullable lambda; any other kind needs a non-null
     * CoroutineRequest.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> (target as ((Throwable) -> Unit)?)?.invoke(exception)
            else -> (target as CoroutineRequest<*>).onError?.invoke(exception)
        }
    }
}
