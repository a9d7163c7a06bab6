/*
 * Holds the continuation state for a suspending call in ProductFragment.runSuppressed. On resume
 * it stores the result value, sets the sign bit of label and calls runSuppressed again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResultContinuation<T>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var exception: Throwable? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption
        label = label or Int.MIN_VALUE
        return ProductFragment.runSuppressed(null, null, null, this)
    }
}
