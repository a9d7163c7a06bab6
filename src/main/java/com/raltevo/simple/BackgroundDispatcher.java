/*
 * Coroutine dispatcher singleton that hands every block to the shared IO scheduler, tagged with
 * the blocking-task marker.
 */
package com.raltevo.simple;

import kotlin.coroutines.CoroutineContext;

public final class BackgroundDispatcher extends RequestInputStream {
    public static final BackgroundDispatcher INSTANCE = new BackgroundDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        IoDispatcher2.INSTANCE.scheduler.enqueue(block, SchedulerConfig2.blockingTaskMarker, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        // Same as dispatch except the last enqueue argument is true.
        IoDispatcher2.INSTANCE.scheduler.enqueue(block, SchedulerConfig2.blockingTaskMarker, true);
    }
}
