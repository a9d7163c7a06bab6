/*
 * Passes each emitted Number to the function as an Int, so 2.9 becomes 2; other values throw.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector

class IntEmitterWrapper(val function: (Int) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val number = value as Number
        function(number.toInt())
    }
}
