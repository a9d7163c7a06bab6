/*
 * Passes along an upstream flow but drops any value whose key is equivalent to the last emitted
 * key, so only changes reach the collector. By default the key is the value itself, compared with
 * ==.
 */
package com.raltevo.simple

class DistinctFlow<T>(
    private val upstream: Flow<T>,
) : Flow<T>{
    @JvmField
    val keySelector: (T) -> Any? = { it }
    @JvmField
    val areEquivalent: (old: Any?, new: Any?) -> Boolean = { old, new -> old == new }

    override suspend fun collect(collector: FlowCollector<T>) {
        // The NULL sentinel means nothing has been emitted yet, so the first value always passes,
        // even when its key is null.
        var previousKey: Any? = NULL
        upstream.collect { value ->
            val key = keySelector(value)
            if (previousKey === NULL || !areEquivalent(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
