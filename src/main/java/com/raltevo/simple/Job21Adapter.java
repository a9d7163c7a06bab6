/*
 * Fixes the lock-free queue's element type to TimedRunnable and adds no members.
 */
package com.raltevo.simple;

public final class Job21Adapter extends LockFreeQueue<TimedRunnable> {
}
