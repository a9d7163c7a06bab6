/*
 * Each collect first runs transform on a CoroutineContextHolder that wraps the collector and the
 * current context. The holder is released even if transform throws, and then upstream is collected
 * into the original collector.
 */
package com.raltevo.simple

import kotlin.coroutines.coroutineContext

class ExceptionTransparentFlow<T>(
    private val transform: ActionSuspendLambda,
    private val upstream: Flow<T>
) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // 先在包装后的收集器上执行起始动作并释放其拦截的续体，再把上游收集到原收集器
        val holder = CoroutineContextHolder(collector, coroutineContext)
        try {
            (transform as suspend (CoroutineContextHolder<T>) -> Unit)(holder)
        } finally {
            holder.releaseIntercepted()
        }
        upstream.collect(collector)
    }
}
