/*
 * Pools reusable buffer segments in lock-free stacks, picking the bucket from the calling thread's
 * id. take pops from that bucket or allocates a new segment, and recycle pushes an unshared,
 * unlinked segment back. During a pop the bucket holds EMPTY_SEGMENT, so concurrent takes allocate
 * and concurrent recycles drop their segment.
 */
package com.raltevo.simple

import java.util.concurrent.atomic.AtomicReference

object SegmentPool {
    // Placed in a bucket while a segment is being taken from it
    @JvmField
    val EMPTY_SEGMENT = BufferSegment(ByteArray(0), 0, 0, false, false)
    @JvmField
    val bucketCount: Int = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    @JvmField
    val hashBuckets: Array<AtomicReference<BufferSegment?>> = Array(bucketCount) { AtomicReference() }

    @JvmStatic
    fun recycle(value: BufferSegment) {
        require(value.next == null && value.prev == null)
        if (!value.shared) {
            val index = Thread.currentThread().id.toInt() and (bucketCount - 1)
            val bucket = hashBuckets[index]
            val first = bucket.get()
            if (first !== EMPTY_SEGMENT) {
                // The head's limit holds the bucket's running total at 8192 per segment, so pushes
                // stop once it reaches 65536, which is eight segments.
                val firstLimit = first?.limit ?: 0
                if (firstLimit < 65536) {
                    value.next = first
                    value.pos = 0
                    value.limit = firstLimit + 8192
                    var oldIsFirst = true
                    while (true) {
                        val old = bucket.get()
                        if (old === first) {
                            if (bucket.compareAndSet(first, value)) {
                                break
                            }
                        } else {
                            // If another thread changed the head, the push is abandoned and the
                            // segment is not pooled.
                            oldIsFirst = false
                            break
                        }
                    }
                    if (!oldIsFirst) {
                        value.next = null
                    }
                }
            }
        }
    }

    @JvmStatic
    fun take(): BufferSegment {
        val index = Thread.currentThread().id.toInt() and (bucketCount - 1)
        val bucket = hashBuckets[index]
        val first = bucket.getAndSet(EMPTY_SEGMENT)
        var next: BufferSegment? = null
        return when {
            first === EMPTY_SEGMENT -> BufferSegment()
            first == null -> {
                bucket.set(null)
                BufferSegment()
            }
            else -> {
                next = first.next
                bucket.set(next)
                first.next = null
                // Resetting limit clears the running total it held while pooled.
                first.limit = 0
                first
            }
        }
    }
}
