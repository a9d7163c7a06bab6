/*
 * Collector wrapper that forwards each value downstream; any throwable from the wrapped collector
 * is stored in the shared Ref before being rethrown.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SafeFlowCollector<T>(
    flow: FlowCollector<T>,
    caught: Ref.ObjectRef<Throwable?>,
) : FlowCollector<T> {

    private val flow = flow
    private val caught = caught

    override suspend fun emit(value: T) {
        try {
            flow.emit(value)
        } catch (e: Throwable) {
            caught.element = e
            throw e
        }
    }

}
