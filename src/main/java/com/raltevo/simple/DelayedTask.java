/*
 * Wraps a Runnable together with the delay and dispatcher handled by the parent class, runs the
 * task, and reports completion to the dispatcher every time it runs.
 */
package com.raltevo.simple;

import kotlin.jvm.JvmField;

public final class DelayedTask extends TimedRunnable {

    @JvmField
    public final Runnable task;

    public DelayedTask(Runnable task, long delayMillis, TaskDispatcher dispatcher) {
        super(delayMillis, dispatcher);
        this.task = task;
    }

    @Override
    public final void run() {
        // The finally block calls onTaskFinished even when the task throws, so the dispatcher
        // hears about every run.
        try {
            task.run();
        } finally {
            dispatcher.onTaskFinished();
        }
    }

    @Override
    public final String toString() {
        Runnable task = this.task;
        String taskName = task.getClass().getSimpleName();
        return "Task[" + taskName + "@" + Identity.hashOf(task) +
                ", " + delayMillis +
                ", " + dispatcher + "]";
    }
}
