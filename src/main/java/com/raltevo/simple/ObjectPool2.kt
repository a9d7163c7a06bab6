/*
 * Hands out pooled objects from a growable slot array. acquire scans slots round-robin from
 * nextIndex, creating instances lazily, until one accepts this pool through matches. release
 * lowers the in-use count and resumes the continuations the object returns.
 */
package com.raltevo.simple

import kotlin.coroutines.resume

abstract class ObjectPool2<T : PooledObject<*>> {
    var pool: Array<T?>? = null
    var inUseCount = 0
    var nextIndex = 0

    abstract fun createArray(): Array<T?>

    abstract fun createInstance(): T

    @Suppress("UNCHECKED_CAST")
    fun acquire(): T {
        var response: T
        synchronized(this) {
            val current = pool
            val arr: Array<T?> = if (current == null) {
                createArray().also { pool = it }
            } else if (inUseCount >= current.size) {
                // When every slot is in use the array doubles, for example from 4 to 8, and the
                // new slots are filled on demand.
                current.copyOf(current.size * 2).also { pool = it }
            } else {
                current
            }

            // Walk the slots round-robin until one can be taken
            var i = nextIndex
            do {
                response = arr[i] ?: createInstance().also { arr[i] = it }
                if (++i >= arr.size) i = 0
            } while (!(response as PooledObject<ObjectPool2<*>>).matches(this))
            nextIndex = i
            inUseCount++
        }
        return response
    }

    @Suppress("UNCHECKED_CAST")
    fun release(obj: T) {
        val continuations = synchronized(this) {
            if (--inUseCount == 0) nextIndex = 0
            (obj as PooledObject<ObjectPool2<*>>).createContinuations(this)
        }
        // These are resumed outside the lock, so waiting code does not run while this pool is
        // held.
        for (c in continuations) c?.resume(Unit)
    }
}
