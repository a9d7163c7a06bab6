package com.raltevo.simple;

import java.util.ArrayDeque;

/** Wrapper which resets the thread-local queue of {@code ConfigService} before the Runnable runs. */
public final class ClearingRunnable implements Runnable {

    public final Runnable delegate;

    public ClearingRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        // A fresh queue replaces any earlier one, so the delegate starts empty even on a reused
        // thread.
        ConfigService.threadLocal.set(new ArrayDeque<>());
        this.delegate.run();
    }
}
