/*
 * Holds an app-wide coroutine scope and an exception handler that prints uncaught coroutine
 * exceptions to standard error.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object DispatcherHolder {

    val scope = ScopeFactory.create()

    /**
     * Registered under the CoroutineExceptionHandler key, so a context containing it uses it for
     * uncaught exceptions.
     */
    class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // The exception is logged with its stack trace
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    val exceptionHandler = LoggingExceptionHandler()
}
