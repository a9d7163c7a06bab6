/*
 * Drains a private PendingQueue on whichever thread runs it and hands each item, in order, to
 * EventBus.deliver. When the blocking poll gives null, a second poll under this object's lock
 * decides whether to stop. Only an empty result there ends the loop.
 */
package com.raltevo.simple;

import java.util.logging.Level;

public final class QueueConsumer implements Runnable {
    public final EventBus processor;
    public final PendingQueue queue;
    public volatile boolean running;

    public QueueConsumer(EventBus eventBus) {
        this.processor = eventBus;
        this.queue = new PendingQueue();
    }

    @Override
    public final void run() {
        Level level = Level.WARNING;
        try {
            while (true) {
                PendingItem item = this.queue.pollBlocking();
                if (item == null) {
                    // Re-check under the lock so a concurrent enqueue is not missed before stopping
                    synchronized (this) {
                        item = this.queue.poll();
                        if (item == null) {
                            this.running = false;
                            return;
                        }
                    }
                }
                this.processor.deliver(item);
            }
        } catch (InterruptedException e) {
            // Interruption ends the loop and is logged at WARNING with the thread name; the
            // finally block then clears running, as it does on every exit.
            this.processor.logger.log(level, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            this.running = false;
        }
    }
}
