/*
 * Resumes a coroutine continuation with a result in one of three ways: directly, through its
 * dispatcher, or on the current thread's event loop. The class also acts as a component factory
 * that wraps a Context in a ContextHolder. resumeWithDispatch turns the result into a stored state
 * and hands off to the dispatcher when the dispatcher asks for dispatch. Otherwise it runs the
 * continuation in place while the thread-local loop's use count is raised, and it drains any
 * queued tasks before lowering the count again.
 */
package com.raltevo.simple;

import android.content.Context;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function1;

public final class ContinuationDispatcher implements ComponentFactory {

    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");

    @JvmField
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");
    public static final Symbol CONDITION_FALSE = new Symbol("CONDITION_FALSE");

    public static final ContinuationDispatcher instance = new ContinuationDispatcher();

    /**
     * Plain continuations are resumed at once; only a DispatchingContinuation goes through the
     * dispatch logic. A successful value is kept together with the given function in a
     * CompletedWithCancellation when a function is given, and a failure becomes a
     * CompletionFailure.
     */
    public static final void resumeWithDispatch(Continuation continuation, Object obj, Function1<? super Throwable, Unit> result) {
        int i;
        boolean hasMoreTasks;
        if (!(continuation instanceof DispatchingContinuation)) {
            continuation.resumeWith(obj);
            return;
        }
        DispatchingContinuation dispatched = (DispatchingContinuation) continuation;
        Throwable thExceptionOrNull = Result.exceptionOrNull_impl(obj);
        Object state;
        if (thExceptionOrNull == null) {
            if (result != null) {
                state = new CompletedWithCancellation(obj, result);
            } else {
                state = obj;
            }
        } else {
            state = new CompletionFailure(false, thExceptionOrNull);
        }
        CoroutineDispatcher coroutineDispatcher = dispatched.dispatcher;
        Continuation continuation2 = dispatched.continuation;
        // When the dispatcher asks for dispatch, the state and resume mode are stored on the
        // continuation and it is handed to the dispatcher; nothing is resumed on this thread.
        if (coroutineDispatcher.isDispatchNeeded(dispatched.getContext())) {
            dispatched.state = state;
            dispatched.resumeMode = 1;
            dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            return;
        }
        LooperContext looperContextCurrent = ThreadContextHolder.current();
        // Once the loop's use count reaches this threshold, the continuation is queued on the loop
        // with its state instead of being resumed here.
        if (looperContextCurrent.useCount >= 4294967296L) {
            dispatched.state = state;
            dispatched.resumeMode = 1;
            looperContextCurrent.enqueue(dispatched);
            return;
        }
        looperContextCurrent.incrementUseCount(true);
        try {
            Job job = (Job) dispatched.getContext().get(Job.Key.INSTANCE);
            // If the context's Job is no longer active, the stored state is cancelled and the
            // continuation is resumed with the job's CancellationException instead of the value.
            if (job == null || job.isActive()) {
                i = 0;
            } else {
                CancellationException cancellationException = job.getCancellationException();
                dispatched.cancelCompletedResult(state, cancellationException);
                dispatched.resumeWith(Result.constructor_impl(ResultKt.createFailure(cancellationException)));
                i = 1;
            }
            if (i == 0) {
                Object obj2 = dispatched.countOrElement;
                CoroutineContext context = continuation2.getContext();
                // The thread context is switched to the continuation's for the resume. It is
                // restored in finally unless an undispatched completion exists and its
                // clearThreadContext returns false.
                Object objC = ThreadContextKeeper.updateThreadContext(context, obj2);
                UndispatchedCoroutine undispatchedCompletion = objC != ThreadContextKeeper.NO_THREAD_ELEMENTS ? CoroutineContextKt.findUndispatchedCompletion(continuation2, context, objC) : null;
                try {
                    continuation2.resumeWith(obj);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        ThreadContextKeeper.restoreThreadContext(context, objC);
                    }
                }
            }
            // Tasks queued on the loop are run one after another until processNextTask reports
            // that none remain.
            do {
                hasMoreTasks = looperContextCurrent.processNextTask();
            } while (hasMoreTasks);
        } catch (Throwable th) {
            try {
                dispatched.handleFatalException(th, null);
            } catch (Throwable th2) {
                looperContextCurrent.decrementUseCount(true);
                throw th2;
            }
        }
        looperContextCurrent.decrementUseCount(true);
    }

    @Override
    public Object create(ComponentContainer container) {
        return new ContextHolder(container.get(Context.class));
    }
}
