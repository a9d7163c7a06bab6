/*
 * Collects the upstream flow and emits to the collector, in upstream order, only the values for
 * which the suspend predicate returns true.
 */
package com.raltevo.simple

class simpleFilterFlow<T>(
    private val predicate: suspend (T) -> Boolean,
    private val upstreamFlow: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        var skipping = false

        upstreamFlow.collect { value ->
            when {
                predicate(value) -> collector.emit(value)
                else -> if (!skipping) skipping = true
            }
        }
    }
}
