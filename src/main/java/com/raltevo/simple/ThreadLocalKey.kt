/*
 * Identifies the coroutine context element bound to one ThreadLocal, so a key built from an equal
 * ThreadLocal finds the same element in a context.
 */
package com.raltevo.simple

import kotlin.PublishedApi
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class ThreadLocalKey(@JvmField val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>>

{   // ThreadLocal键：封装ThreadLocal实例，用于标识协程上下文中与特定ThreadLocal关联的元素，
    // 通过equals/hashCode实现基于ThreadLocal实例的唯一性判定

    public override fun equals(other: Any?): Boolean {
        // 重写equals方法：实现自反性、类型检查及ThreadLocal实例的相等判定，
        // 确保仅当两个ThreadLocalKey封装相等的ThreadLocal实例时返回true

        if (this === other) return true
        // 自反性：同一实例直接返回true

        if (other !is ThreadLocalKey) return false
        // 类型检查：排除非ThreadLocalKey实例

        return threadLocal == other.threadLocal
        // 相等判定：通过ThreadLocal的equals比较两个实例
    }

    public override fun hashCode(): Int {
        // 重写hashCode方法：基于ThreadLocal实例的hashCode，
        // 与equals保持一致性，满足哈希容器（如HashMap）的契约

        return threadLocal.hashCode()
    }

    public override fun toString(): String
            = "ThreadLocalKey(threadLocal=$threadLocal)"
}
