package com.raltevo.simple

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandlerElement(
    val target: Any?,
    val kind: Int
) : AbstractCoroutineContextElement(CoroutineErrorHandler2.Key), CoroutineErrorHandler2 {

    /**
     * Kind 0 casts target to a nullable lambda; any other kind needs a non-null
     * ErrorHandlerHolder.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> (target as ((Throwable) -> Unit)?)?.invoke(exception)
            else -> (target as ErrorHandlerHolder).onError?.invoke(exception)
        }
    }
}
