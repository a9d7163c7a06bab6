/*
 * Wraps a flow collector so each emitted value reaches it through withThreadContext with the
 * captured coroutine context.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

internal class ContextPreservingCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext,
) : FlowCollector<T> {
    /**
     * This is computed once at construction and reused by every emit.
     */
    private val contextState: Any = countThreadElements(context)

    private val collectorLambda: suspend (T) -> Unit = { value -> collector.emit(value) }

    // Emits the value downstream inside the captured context.
    override suspend fun emit(value: T) {
        withThreadContext(context, value, contextState, collectorLambda)
    }
}
