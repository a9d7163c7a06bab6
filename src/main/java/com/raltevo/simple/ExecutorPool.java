/*
 * Creates two single-thread executors when the class loads, each with a NamedThreadFactory, plus a
 * shared counter starting at zero.
 */
package com.raltevo.simple;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorPool {
    public final static ExecutorService[] executors = new ExecutorService[2];

    public final static AtomicInteger counter = new AtomicInteger(0);

    static {
        for (int i = 0; i < 2; i++) {
            // Each executor has one thread, so tasks sent to the same executor run in the order
            // they were submitted.
            executors[i] = Executors.newSingleThreadExecutor(new NamedThreadFactory());
        }
    }
}
