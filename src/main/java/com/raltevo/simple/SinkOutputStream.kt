package com.raltevo.simple

import java.io.OutputStream

class SinkOutputStream(private val sink: lb) : OutputStream() {

    override fun write(b: Int) {
        sink.e0(b)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        sink.write(data, offset, byteCount)
    }

    /**
     * Flush and close do nothing, so closing this stream leaves the sink open.
     */
    override fun flush() {}
    override fun close() {}
    override fun toString(): String = "${sink}.outputStream()"
}
