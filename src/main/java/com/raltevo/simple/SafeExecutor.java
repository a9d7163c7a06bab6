/*
 * Executor that wraps each task so that any Exception it throws is caught and dropped instead of
 * reaching the delegate executor.
 */
package com.raltevo.simple;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SafeExecutor implements Executor {
    public final Executor delegate;

    /**
     * Accepts an ExecutorService but uses it only through execute.
     */
    public SafeExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(new SafeRunnable(runnable));
    }

    public static final class SafeRunnable implements Runnable {
        public final Runnable delegate;

        public SafeRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void run() {
            try {
                // Only Exception is caught, so Error subclasses still reach the delegate's thread.
                delegate.run();
            } catch (Exception e) {
                // Ignore the exception
            }
        }
    }
}
