/*
 * Applies the suspending transform to one upstream value and emits the result to the collector.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector

class SuspendTransformLambda(
    private val transform: suspend (Any?) -> Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>, upstreamValue: Any?) {
        flowCollector.emit(transform(upstreamValue))
    }
}
