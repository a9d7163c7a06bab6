package com.raltevo.simple

import kotlin.jvm.internal.Ref

// Skips values while the predicate holds; once it fails, every value is forwarded
class FilteringCollector<T>(
    @JvmField val firstValueSent: Ref.BooleanRef,
    @JvmField val collector: FlowCollector<T>,
    @JvmField val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The flag lives in a shared Ref, so once set, the predicate is never called again.
        if (firstValueSent.element) {
            collector.emit(value)
            return
        }
        if (predicate(value)) {
            return
        }
        // The first value failing the predicate is marked before it is sent, so it is forwarded
        // too.
        firstValueSent.element = true
        collector.emit(value)
    }
}
