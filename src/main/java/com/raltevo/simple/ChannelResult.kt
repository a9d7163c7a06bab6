/*
 * Wraps a channel operation's outcome as one untyped value: the element itself, a Failed marker,
 * or a Closed marker holding the closing cause. Closed results compare equal by cause, and a null
 * cause hashes to 0.
 */
package com.raltevo.simple

@JvmInline
value class ChannelResult<out T> @PublishedApi internal constructor(
    val value: Any?
) {

    companion object {
        @JvmField
        val failed = Failed()
    }

    open class Failed {

        override fun toString(): String = "Failed"
    }

    class Closed(
        @JvmField val cause: Throwable?
    ) : Failed() {

        override fun equals(other: Any?): Boolean =
            other is Closed && cause == other.cause

        override fun hashCode(): Int = cause?.hashCode() ?: 0

        override fun toString(): String = "Closed($cause)"
    }

    override fun toString(): String = if (value is Closed) value.toString() else "Value($value)"
}
