/*
 * Abstract Runnable that carries a delay in milliseconds and a SchedulerConfig2. The no-argument
 * constructor supplies a zero delay and SchedulerDefaults.cpuTaskMarker. Both fields stay public
 * and mutable.
 */
package com.raltevo.simple;

import kotlin.jvm.JvmField;

public abstract class TimedRunnable implements Runnable {
    @JvmField
    public long delayMillis;

    @JvmField
    public SchedulerConfig2 dispatcher;

    public TimedRunnable(long delayMillis, SchedulerConfig2 dispatcher) {
        this.delayMillis = delayMillis;
        this.dispatcher = dispatcher;
    }

    public TimedRunnable() {
        this((long) 0, SchedulerDefaults.cpuTaskMarker);
    }
}
