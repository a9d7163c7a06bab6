/*
 * Wraps a source built from limit in a per-item step using transform and scope, then a completion
 * step calling reset and an error-ignoring catch, then collects it into consumer.
 */
package com.raltevo.simple

suspend fun collectFlow(scope: FlowScope, transform: (Any) -> Any, reset: () -> Any, consumer: (Any) -> Unit, limit: Int) {
    val source = FlowSource(DelayedIndexFlow(limit, null))
    val each = EachFlow(ActionSuspendLambda(transform, scope, null), source)
    val completion = CompletionFlow(each, ResetFlowLambda(null, reset))
    CatchingFlow(completion, ErrorIgnoreLambda(null)).collect(ConsumerCollector(consumer))
}
