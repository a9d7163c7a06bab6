/*
 * Adapts an InputStream to Source. Each read checks the timeout, copies into the sink's tail
 * segment, and grows the sink's size.
 */
package com.raltevo.simple

import java.io.IOException
import java.io.InputStream

class InputStreamSource constructor(
    private val input: InputStream,
    private val timeout: Timeout
) : Source {

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // Reads are capped at the tail's free space in an 8192-byte segment. With limit 8000
            // and byteCount 1000, only 192 bytes are requested.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, an empty tail (pos == limit) is unlinked from the sink and
                // returned to the pool.
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // A getsockname failure is rethrown as IOException, and other AssertionErrors pass
            // through unchanged.
            if (isGetsocknameFailure(e)) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout(): Timeout = timeout

    override fun toString() = "source($input)"
}
