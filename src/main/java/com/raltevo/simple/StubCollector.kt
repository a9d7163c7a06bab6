/*
 * emit always throws NullPointerException. collectSafely builds a SafeCollector on the current
 * coroutine context, throws NullPointerException, and calls releaseIntercepted in finally before
 * the exception leaves.
 */
package com.raltevo.simple

import kotlin.coroutines.coroutineContext

class StubCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

    suspend fun collectSafely() {
        val safeCollector = SafeCollector<Any?>(null, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
