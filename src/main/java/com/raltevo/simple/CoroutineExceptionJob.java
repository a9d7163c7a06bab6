/*
 * A coroutine job that passes its uncaught exceptions, with its context, to a shared handler.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public class CoroutineExceptionJob extends ContinuationBase<Unit> {
    public CoroutineExceptionJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    public final boolean handleJobException(Throwable exception) {
        CommonUtils2.handleCoroutineException(this.context, exception);
        // Returning true reports that this job has handled the exception.
        return true;
    }
}
