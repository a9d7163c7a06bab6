/*
 * Node that resumes a suspended continuation normally with Unit when it is invoked.
 */
package com.raltevo.simple;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeOnCancel extends JobHandleNode {
    public final Continuation<Unit> continuation;

    public ResumeOnCancel(SuspendedContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * The cause is ignored. The continuation resumes with a successful Unit result rather than the
     * exception, so the waiting code continues as if the wait had finished.
     */
    @Override
    public final void onCancellation(Throwable th) {
        Result.Companion companion = Result.Companion;
        Object constructorimpl = Result.constructor_impl(Unit.INSTANCE);
        this.continuation.resumeWith(constructorimpl);
    }
}
