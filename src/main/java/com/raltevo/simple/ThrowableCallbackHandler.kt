/*
 * Throwable handler that ignores the throwable it receives and calls function with value through
 * CoroutineUtils.invokeCatchingException. Any non-null result of that call is passed, with the
 * stored context, to CommonUtils2.handleCoroutineException.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

class ThrowableCallbackHandler<T>(
    private val function: (T) -> Unit,
    private val value: T,
    private val context: CoroutineContext
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        CoroutineUtils.invokeCatchingException(
            function,
            value,
            null
        )?.also { throwable ->
            CommonUtils2.handleCoroutineException(
                context,
                throwable
            )
        }
    }
}
