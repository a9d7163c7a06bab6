/*
 * Counts down from startIndex to 0 and emits each index after a one-second pause. A negative start
 * emits nothing.
 */
package com.raltevo.simple

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedIndexFlow(private val startIndex: Int) {

    suspend fun emitAll(flowCollector: FlowCollector<Int>) {
        for (i in startIndex downTo 0) {
            delay(1000)
            flowCollector.emit(i)
        }
    }
}
