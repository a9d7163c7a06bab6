/*
 * Coroutine exception handler that forwards uncaught coroutine exceptions to its owning request's
 * onError function.
 */
package com.raltevo.simple;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RequestErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final CoroutineRequest owner;

    public RequestErrorHandler(CoroutineRequest coroutineRequest) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element in a context.
        super(CoroutineExceptionHandler.Key);
        this.owner = coroutineRequest;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Function1 onError = owner.getOnError();
        // When the request has no onError, the exception is dropped here.
        if (onError != null) {
            onError.invoke(exception);
        }
    }
}
