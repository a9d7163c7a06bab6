/*
 * Runnable that captures an index at construction and, when run, passes it to the target's onIndex
 * callback.
 */
package com.raltevo.simple;

public final class IndexedRunnable implements Runnable {
    public final IndexCallback target;
    public final int index;

    public IndexedRunnable(IndexCallback target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        target.onIndex(index);
    }
}
