/*
 * Coroutine exception handler, registered in the context under CoroutineExceptionHandler.Key, that
 * passes each exception it receives to the function given at construction.
 */
package com.raltevo.simple;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final Function1 handler;

    public CoroutineErrorHandler(Function1 handler) {
        super(CoroutineExceptionHandler.Key);
        this.handler = handler;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // With a null handler, every exception that reaches this method is ignored.
        if (handler != null) {
            handler.invoke(exception);
        }
    }
}
