/*
 * Base class whose instances are equal only when they have the exact same runtime class and the
 * same creation millisecond; hashCode follows that rule.
 */
package com.raltevo.simple

/** 带创建时间戳的 Action：仅按创建时间判断相等。
 */
abstract class TimestampedAction {

    val createdAt: Long = System.currentTimeMillis()

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TimestampedAction
        return createdAt == other.createdAt
    }

    final override fun hashCode(): Int = createdAt.hashCode()
}
