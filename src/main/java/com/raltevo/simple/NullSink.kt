/*
 * BufferSink whose flush and close do nothing and whose timeout is i41.NONE.
 */
package com.raltevo.simple

class NullSink : BufferSink {
    // 直接跳过写入的数据
    override fun write(source: lb, byteCount: Long) {
        source.N(byteCount)
    }

    override fun flush() {}

    override fun timeout(): i41 = i41.NONE

    override fun close() {}
}
