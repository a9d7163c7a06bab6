/*
 * Reads scheduler settings once at class load from named keys, each with a default and bounds, and
 * exposes them as static fields alongside a shared dispatcher instance and two TaskMarker values
 * built with 0 and 1.
 */
package com.raltevo.simple;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmField;
import kotlin.ranges.RangesKt;

public final class SchedulerConfig2 {
    @JvmField
    public static final long resolutionNs;
    @JvmField
    public static final int corePoolSize;
    @JvmField
    public static final int maxPoolSize;
    @JvmField
    public static final long keepAliveNanos;
    @JvmField
    public static final DefaultSingleton defaultDispatcher;
    @JvmField
    public static final TaskMarker cpuTaskMarker;
    @JvmField
    public static final TaskMarker blockingTaskMarker;

    static {
        resolutionNs = OneKeyLoginCallback.getLong("kotlinx.coroutines.scheduler.resolution.ns", 100000L, 1L, Long.MAX_VALUE);
        int count = CpuCount.count;
        // The core pool default is the CPU count raised to at least 2, so 1 CPU gives 2 and 8 CPUs
        // give 8.
        int coerceAtLeast = RangesKt.coerceAtLeast(count, 2);
        corePoolSize = OneKeyLoginCallback.getInt("kotlinx.coroutines.scheduler.core.pool.size", coerceAtLeast, 1, 0, 8);
        maxPoolSize = OneKeyLoginCallback.getInt("kotlinx.coroutines.scheduler.max.pool.size", 2097150,
                0, 2097150, 4);
        // The setting is read in seconds and stored in nanoseconds, so the default 60 becomes
        // 60,000,000,000.
        keepAliveNanos = TimeUnit.SECONDS.toNanos(OneKeyLoginCallback.getLong("kotlinx.coroutines.scheduler.keep.alive.sec", 60L, 1L, Long.MAX_VALUE));
        defaultDispatcher = DefaultSingleton.INSTANCE;
        cpuTaskMarker = new TaskMarker(0);
        blockingTaskMarker = new TaskMarker(1);
    }
}
