/*
 * When run, cancels the wrapped coroutine with a CoroutineTimeoutException that names the delay.
 * stringState adds timeMillis to the base state text.
 */
package com.raltevo.simple;

import kotlin.jvm.JvmField;

/**
 * Timeout task that cancels the coroutine once the given time has passed.
 */
public final class TimeoutCoroutine<U, T extends U> extends ResumableContinuation<T> implements Runnable {
    @JvmField
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, CoroutineContinuation uCont) {
        // The coroutine reuses the continuation's own context.
        super(uCont, uCont.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        cancelWith(new CoroutineTimeoutException("Timed out waiting for " + timeMillis + " ms", this));
    }

    @Override
    public final String stringState() {
        return super.stringState() + "(timeMillis=" + timeMillis + ")";
    }
}
