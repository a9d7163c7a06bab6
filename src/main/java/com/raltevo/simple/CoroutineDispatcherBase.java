/*
 * Base for main coroutine dispatchers that handles delayed work by passing scheduleDelayed
 * straight to the Delay interface's default implementation.
 */
package com.raltevo.simple;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcherBase extends MainCoroutineDispatcher implements Delay {

    @Override
    public DisposableHandle scheduleDelayed(long j, Runnable runnable, CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.scheduleDelayed(j, runnable, coroutineContext);
    }
}
