/*
 * Coroutine scope that only wraps the context it was built with and returns it unchanged.
 */
package com.raltevo.simple;

import kotlin.coroutines.CoroutineContext;

public final class ContextScope implements CoroutineScope {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public String toString() {
        // The text shows the wrapped context, for debugging.
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ')';
    }
}
