/*
 * Executor service that forwards the lifecycle, submission and bulk-invocation calls of
 * ExecutorService, plus toString, to the delegate field of ConfigService. Each method casts this
 * to ConfigService before reading delegate, so a subclass that is not a ConfigService fails with
 * ClassCastException on its first call. The wrapper keeps no state, so shutdown state, results and
 * exceptions all come from the delegate unchanged.
 */
package com.raltevo.simple;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingExecutorService implements ExecutorService {

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        // Blocks for at most j units of timeUnit on the delegate and returns whatever the delegate
        // reports, false on timeout.
        return ((ConfigService) this).delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return ((ConfigService) this).delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return ((ConfigService) this).delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return ((ConfigService) this).delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((ConfigService) this).delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        ((ConfigService) this).delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // The list of tasks that never started comes from the delegate, since this wrapper keeps
        // no queue of its own.
        return ((ConfigService) this).delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        // The returned Future belongs to the delegate, so cancelling it acts on the delegate's
        // task directly.
        return ((ConfigService) this).delegate.submit(runnable);
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return ((ConfigService) this).delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((ConfigService) this).delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return ((ConfigService) this).delegate.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return ((ConfigService) this).delegate.submit(callable);
    }

    /**
     * Used by toString, so the wrapper prints exactly as the delegate it forwards to.
     */
    public final String describeDelegate() {
        return ((ConfigService) this).delegate.toString();
    }

    @Override
    public final String toString() {
        return describeDelegate();
    }
}
