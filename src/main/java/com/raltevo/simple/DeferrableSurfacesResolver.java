/*
 * Captures a list of futures, a scheduler, an executor, a timeout in milliseconds and a
 * cancel-on-timeout flag. When CallbackToFutureAdapter attaches its completer, all of them are
 * forwarded together with that completer to DeferrableSurfaces.c.
 */
package com.raltevo.simple;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class DeferrableSurfacesResolver implements CallbackToFutureAdapter.Resolver {
    public final List futures;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final long timeoutMillis;
    public final boolean cancelOnTimeout;

    public DeferrableSurfacesResolver(ArrayList futures, ScheduledExecutorService scheduler, Executor executor, long timeoutMillis, boolean cancelOnTimeout) {
        this.futures = futures;
        this.scheduler = scheduler;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.cancelOnTimeout = cancelOnTimeout;
    }

    /**
     * Called by CallbackToFutureAdapter with the completer of the future it creates; the adapter
     * uses the returned object as that future's human-readable description.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DeferrableSurfaces.c(this.futures, this.scheduler, this.executor, this.timeoutMillis, this.cancelOnTimeout, completer);
    }
}
