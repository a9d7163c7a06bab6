/*
 * Keeps a binary min-heap in an array, with each node storing its own slot index so a node can be
 * removed from the middle of the heap. add appends a node and sifts it up, poll removes the root,
 * and removeAt swaps the target with the last element and then moves that element up or down. swap
 * updates both nodes' index fields, which remove and removeAt depend on.
 */
package com.raltevo.simple

internal open class IndexedHeap<T> where T : HeapNode, T : Comparable<T>? {
    @Volatile
    private var size = 0

    var items: Array<T?>? = null

    val isEmpty: Boolean get() = size == 0

    /** Peek at the top of the heap. Returns null if empty. */
    fun peek(): T? = synchronized(this) { items?.get(0) }

    /** Adds [node] at the end of the heap and sifts it up. */
    @PublishedApi
    internal fun add(node: TaskScheduler.ScheduledTask) {
        node.assignQueue(this as TaskScheduler.ScheduledTaskQueue)

        var arr = items
        if (arr == null) {
            arr = arrayOfNulls<HeapNode>(4) as Array<T?>
            items = arr
        } else if (size >= arr.size) {
            // A full array grows to twice the current size, so the fifth add turns 4 slots into 8.
            arr = arr.copyOf(2 * size)
            items = arr
        }

        val i = size
        size = i + 1
        arr[i] = node as T
        node.index = i
        siftUp(i)
    }

    /** Removes [task] if it still belongs to a heap. */
    fun remove(task: HeapNode) {
        synchronized(this) {
            if (task.heap != null) {
                removeAt(task.index)
            }
        }
    }

    /** Removes the node at [index] and returns it. */
    @PublishedApi
    internal fun removeAt(index: Int): T {
        val arr = this.items!!

        --size
        if (index < size) {
            swap(index, size)

            var i = index
            val j = (i - 1) / 2
            // A moved-in element smaller than its parent only needs to rise, so it is sifted up;
            // otherwise it is pushed down toward its children.
            if (i > 0 && arr[i]!! < arr[j]!!) {
                swap(i, j)
                i = j
                siftUp(i)
            } else {
                var k: Int
                while (true) {
                    k = 2 * i + 1
                    if (k >= size) break
                    // This picks the smaller child, so the parent is swapped with the child that
                    // keeps the heap order.
                    if (k + 1 < size && arr[k + 1]!! < arr[k]!!) {
                        ++k
                    }
                    if (arr[i]!! <= arr[k]!!) {
                        break
                    }
                    swap(i, k)
                    i = k
                }
                // The removed node now sits in the old last slot, so it is detached and the slot
                // is nulled.
                return arr[size]!!.apply {
                    heap = null
                    this.index = -1
                }.also {
                    arr[size] = null
                }
            }
        }

        return arr[size]!!.apply {
            heap = null
            this.index = -1
        }.also {
            arr[size] = null
        }
    }

    /** Remove and return the top of the heap. Returns null if empty. */
    fun poll(): T? = synchronized(this) {
        if (size > 0) removeAt(0) else null
    }

    fun siftUp(index: Int) {
        val arr = items!!
        var i = index
        val v = arr[i]!!
        var j = (i - 1) / 2
        // For i = 5 the parent is (5 - 1) / 2 = 2, and the loop stops at the root or when the
        // parent is not larger.
        while (i > 0 && arr[j]!! > v) {
            swap(i, j)
            i = j
            j = (i - 1) / 2
        }
    }

    fun swap(i: Int, j: Int) {
        val arr = items!!
        val t1 = arr[j]!!
        val t2 = arr[i]!!
        arr[i] = t1
        arr[j] = t2
        t1.index = i
        t2.index = j
    }
}
