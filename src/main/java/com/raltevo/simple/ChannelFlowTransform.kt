/*
 * Flow operator that runs transform on each upstream value; create rebuilds it with new context or
 * buffering but keeps the same transform and upstream.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ChannelFlowTransform<T, R>(
    @JvmField val transform: suspend (FlowCollector<R>, T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : FlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<R> =
        ChannelFlowTransform(transform, upstream, context, capacity, onBufferOverflow)

    override suspend fun collectCore(collector: FlowCollector<R>) {
        coroutineScope {
            // Shared with the wrapper so that each new value can cancel and await the transform
            // still running for the previous value.
            val previousJob = Ref.ObjectRef<LaunchedJob>()
            upstream.collect(FlowCollectorWrapper(previousJob, this, this@ChannelFlowTransform, collector))
        }
    }
}
