package com.raltevo.simple

/**
 * A node in a circular doubly linked list. Readable bytes are data[pos, limit).
 */
class BufferSegment {
    @JvmField
    val data: ByteArray
    @JvmField
    var pos: Int = 0 // inclusive
    @JvmField
    var limit: Int = 0 // exclusive

    @JvmField
    var shared // If true, those bytes should not be mutated.
            : Boolean

    @JvmField
    val owner // If true, this segment may reassign its data array.
            : Boolean

    @JvmField
    var next: BufferSegment? = null

    @JvmField
    var prev: BufferSegment? = null

    constructor() {
        data = ByteArray(SEGMENT_SIZE)
        owner = true
        shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int,
                shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    /** Returns a new segment that shares the same data, pos, and limit.  */
    fun sharedCopy(): BufferSegment {
        // This segment is also marked shared, so writeTo will not compact it. The copy is not an
        // owner and can never be a sink.
        shared = true
        return BufferSegment(
            data, pos, limit, true, false)
    }

    /** Move `byteCount` bytes from this segment to `sink`.  */
    fun writeTo(sink: BufferSegment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }
        // 当大小超出 Segment。size 时，将数据向前移动，即占领末尾空间
        if (sink.limit + byteCount > SEGMENT_SIZE) {
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > SEGMENT_SIZE) throw IllegalArgumentException()
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos)
            sink.limit -= sink.pos
            sink.pos = 0
        }
        //拷贝 src.data 的字节到 sink 的数组中，start 为 src.pos，end 为 src.pos+byteCount-1
        System.arraycopy(data, pos, sink.data, sink.limit, byteCount)
        //更新 sink 的界限
        sink.limit += byteCount
        // 更新 src 的偏移量
        pos += byteCount
    }

    /**
     * Unlinks this segment and returns the next segment in the ring, or null if this is the last segment.
     */
    fun pop(): BufferSegment? {
        // A segment whose next is itself is the only one in the ring, so null is returned.
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /**
     * Inserts `segment` after this segment.
     */
    fun push(segment: BufferSegment) {
        segment.prev = this
        segment.next = next
        // This segment must already be linked into a ring; a null next throws.
        next!!.prev = segment
        next = segment
    }

    companion object {
        /** The size of all segments in bytes.  */
        const val SEGMENT_SIZE = 8192
    }
}
