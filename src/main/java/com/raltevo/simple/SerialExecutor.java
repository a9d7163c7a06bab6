/*
 * Runs runnables one after another even when each targets a different Executor. execute starts a
 * runnable at once when idle and otherwise queues it with its executor under the lock. Each run is
 * wrapped in a SerialRunnable given this object. scheduleNext must be called after each task ends
 * for the queue to advance; it starts the next queued task or clears running when none is left.
 */
package com.raltevo.simple;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/** Runs runnables one at a time, each on the {@link Executor} it was submitted with. */
public final class SerialExecutor {
  public final Object lock = new Object();

  @GuardedBy("lock")
  public final ArrayDeque<ExecutorTask> pendingTasks = new ArrayDeque<>();

  public final AtomicReference<SerialRunnable> pendingRef = new AtomicReference<>();

  @GuardedBy("lock")
  public boolean running;

  /** Queues the runnable while another one is running, otherwise starts it right away. */
  public final void execute(@NonNull Runnable runnable, @NonNull Executor executor) {
    boolean schedule = false;
    synchronized (lock) {
      if (running) {
        pendingTasks.add(new ExecutorTask(executor, runnable));
      } else {
        running = true;
        schedule = true;
      }
    }
    if (schedule) {
      // Called outside the lock so other threads can queue work while a same-thread executor runs
      // the task inline.
      runOnExecutor(runnable, executor);
    }
  }

  public final void scheduleNext() {
    ExecutorTask pendingTask;
    synchronized (lock) {
      if (pendingTasks.isEmpty()) {
        // Clearing running here is what lets the next execute start its runnable directly instead
        // of queueing it.
        running = false;
        return;
      }
      pendingTask = pendingTasks.remove();
    }
    runOnExecutor(pendingTask.runnable, pendingTask.executor);
  }

  public final void runOnExecutor(Runnable runnable, Executor executor) {
    SerialRunnable serialRunnable = new SerialRunnable(this, runnable);
    try {
      executor.execute(serialRunnable);
    } catch (RejectedExecutionException e) {
      // A rejected task is dropped and the next queued one is tried, so one refusing executor does
      // not stall the queue; with nothing queued, this clears running.
      scheduleNext();
    }
  }
}
