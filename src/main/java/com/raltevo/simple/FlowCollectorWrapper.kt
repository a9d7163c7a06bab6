package com.raltevo.simple

import kotlin.jvm.internal.Ref

class FlowCollectorWrapper<T, R>(
    private val job: Ref.ObjectRef<LaunchedJob>,
    private val scope: CoroutineScope,
    private val flow: ChannelFlowTransform<T, R>,
    private val collector: FlowCollector<R>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The transform still running for the previous value is cancelled and awaited first
        job.element?.let {
            it.cancel(CancelCause())
            it.join()
        }

        // Stored for the next emit; with the join above, transforms for two values never overlap.
        job.element =
            launch(scope, start = 4, block = {
                flow.transform(collector, value)
            })
    }
}
