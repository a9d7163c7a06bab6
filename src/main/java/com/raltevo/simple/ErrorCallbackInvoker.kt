/*
 * Error handler that ignores the Throwable and just runs the optional callback.
 */
package com.raltevo.simple

class ErrorCallbackInvoker(
    private val callback: (() -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        callback?.invoke()
    }
}
