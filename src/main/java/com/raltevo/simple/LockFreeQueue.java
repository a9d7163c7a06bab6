package com.raltevo.simple;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free queue backed by segments; a full or frozen segment is replaced by its next one.
 */
public class LockFreeQueue<E> {
    private volatile Object _cur = new QueueSegment<E>(8, false);
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue.class, Object.class, "_cur"
    );

    /**
     * tryAddLast results: 0 means added, 1 means move to the next segment and retry, 2 means the
     * queue is closed and the element is dropped.
     */
    public final boolean addLast(E element) {
        while (true) { // lock-free loop on cur
            QueueSegment mb = (QueueSegment)_cur;
            switch (mb.tryAddLast(element)) {
                case 0:
                    return true;
                case 1: {
                    QueueSegment next = mb.getNext();
                    // Spin until this thread or another one has moved _cur past mb; both end the
                    // wait.
                    while (!updater.compareAndSet(this, mb, next) && updater.get(this) == mb) {
                    }
                    break; // retry
                }
                case 2:
                    return false; // closed
            }
        }
    }

    /**
     * Closes the current segment; a frozen one cannot close, so the loop moves to its next and
     * closes that.
     */
    public final void close() {
        while (true) { // lock-free loop on cur
            QueueSegment mb = (QueueSegment)_cur;
            if (mb.close()) {
                return;
            }
            QueueSegment next = mb.getNext();
            while (!updater.compareAndSet(this, mb, next) && updater.get(this) == mb) {
            }
        }
    }

    public final E removeFirst() {
        while (true) { // lock-free loop on cur
            QueueSegment mb = (QueueSegment)_cur;
            Object token = mb.takeFirst();
            // emptyToken means this segment gave nothing, so the loop moves to the next segment
            // and retries.
            if (token != QueueSegment.emptyToken) {
                return (E) token;
            }

            QueueSegment next = mb.getNext();
            while (!updater.compareAndSet(this, mb, next) && updater.get(this) == mb) {
            }
        }
    }

    /**
     * Counts only the segment current at the moment of the read.
     */
    public final int getSize() {
        return ((QueueSegment)_cur).getSize();
    }
}
