/*
 * Coroutine job whose block starts only when onStart runs. The constructor builds an unintercepted
 * continuation with this job as both receiver and completion. onStart intercepts it and dispatches
 * it with Unit, so the block begins on the context's dispatcher.
 */
package com.raltevo.simple;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class CoroutineStarter extends CoroutineExceptionJob {
    public final Continuation<Unit> block;

    public CoroutineStarter(CoroutineContext coroutineContext,
            Function2<? super CoroutineScopeHandle, ? super Continuation<? super Unit>, ? extends Object> function2) {
        super(coroutineContext, false);
        // Using this as completion means the block's outcome completes this job.
        this.block = IntrinsicsKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public final void onStart() {
        Continuation<Unit> continuation = this.block;
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Unit unit = Unit.INSTANCE;
            Result.Companion companion = Result.Companion;
            ContinuationDispatcher.dispatch(intercepted, Result.constructor_impl(unit), null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            // If dispatching throws, the job is completed with that failure before the throwable
            // is rethrown to the caller.
            resumeWith(Result.constructor_impl(ResultKt.createFailure(th)));
            throw th;
        }
    }
}
