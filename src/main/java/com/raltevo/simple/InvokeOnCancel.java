/*
 * Cancellation callback attached to a job. When invoked with a Throwable it forwards the owning
 * job to a stored event handler, and it can cancel that job with a cause on request.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.JvmField;

public final class InvokeOnCancel extends AbstractWorker implements ChildHandle {
    @JvmField
    public final ListenerEventSource handler;

    public InvokeOnCancel(CancellableJob cancellableJob) {
        this.handler = cancellableJob;
    }

    @Override
    public final void onCancel(Throwable th) {
        // The Throwable is not forwarded; the handler receives only the job.
        this.handler.handleEvent(getJob());
    }

    @Override
    public final LaunchedJob getTarget() {
        return getJob();
    }

    @Override
    public final boolean tryCancelJob(Throwable th) {
        return getJob().cancelWithCause(th);
    }

    /**
     * Function1 entry point: casts the argument to Throwable and runs onCancel.
     */
    @Override
    public final Object invoke(Object o) {
        onCancel((Throwable) o);
        return Unit.INSTANCE;
    }
}
