/*
 * Continuation that adds cancellation, activity checks, cancellation callbacks and try-resume
 * operations, each of which returns a Symbol. Implementations define what that Symbol reports.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface CancellableContinuation<T> extends Continuation<T> {
    void completeResume(CoroutineDispatcher coroutineDispatcher, Unit value);

    void dispatchResume();

    void invokeOnCancellation(Function1<? super Throwable, Unit> function1);

    boolean isActive();

    Symbol tryResume(Object value, Function1 onCancellation);

    Symbol tryResumeWithException(Throwable th);

    Symbol tryResumeWithMarker(Object value, Object obj);

    boolean cancel(Throwable th);
}
