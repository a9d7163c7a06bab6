/*
 * Collects the upstream flow through a helper that returns the caught exception or null, and
 * passes any such exception to the action together with the collector.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 作用：收集上游流，出现异常时把异常交给 action 处理。
 */
class SafeCollectFlow(
    private val upstream: UpstreamFlow,
    private val action: CollectAction
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val exception = SafeCollectHelper.collectSafely(upstream, collector)
        if (exception != null) {
            action.invoke(collector, exception)
        }
    }
}
