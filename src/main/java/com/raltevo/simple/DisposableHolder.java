/*
 * Marks the held task completed with a null result under its lock, unless already completed, then
 * flushes its listeners outside the lock.
 */
package com.raltevo.simple;

public final class DisposableHolder {
    public final TaskExecutor holder = new TaskExecutor();

    public final void dispose() {
        CancellableTask task = this.holder.task;
        Object lock = task.lock;
        synchronized (lock) {
            // Early return keeps a second dispose from flushing listeners again.
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.result = null;
        }
        task.listeners.flush(task);
    }
}
