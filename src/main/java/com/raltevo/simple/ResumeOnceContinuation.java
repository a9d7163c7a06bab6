/*
 * Completion failure for a cancelled continuation, carrying an int flag that RESUMED_UPDATER can
 * change atomically.
 */
package com.raltevo.simple;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;

public final class ResumeOnceContinuation extends CompletionFailure {
    public ResumeOnceContinuation(Continuation<?> continuation, Throwable cause, boolean handled) {
        // With no cause given, a CancellationException naming the continuation is used, so the
        // cause is never null.
        super(handled, cause != null ? cause : new CancellationException("Continuation " + continuation + " was cancelled normally"));
    }

    public static final AtomicIntegerFieldUpdater<ResumeOnceContinuation> RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class, "_resumed");

    /**
     * Must stay a volatile int with this exact name, since AtomicIntegerFieldUpdater finds it by
     * reflection and requires both.
     */
    private volatile int _resumed = 0;
}
