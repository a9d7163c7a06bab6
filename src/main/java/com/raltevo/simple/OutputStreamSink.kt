/*
 * Sink that drains bytes from a segmented buffer into an OutputStream, one head segment at a time,
 * checking the timeout before each chunk and recycling each fully read segment.
 */
package com.raltevo.simple

import java.io.OutputStream

class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: NoOpTimeout
) : BufferSink {

    override fun timeout(): NoOpTimeout = timeout

    override fun write(source: Buffer, byteCount: Long) {
        Util.checkOffsetAndCount(source.size, 0L, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // Example: writing 10000 bytes when the head holds 8192 copies 8192, recycles that
            // segment, then copies 1808 from the next one.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy

            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun close() {
        out.close()
    }

    override fun toString() = "sink($out)"
}
