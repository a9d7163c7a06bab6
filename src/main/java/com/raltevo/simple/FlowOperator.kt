/*
 * Abstract flow operator that reads upstream and leaves the emitting to collectCore, which
 * subclasses implement. collect takes a shortcut only when a_5 is -3, and picks its path by how
 * the caller's context changes once a is added. Any other a_5 uses the superclass collect.
 * a(scope) wraps the scope in tt0 and calls the same collectCore.
 */
package com.raltevo.simple

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField

abstract class FlowOperator<S, T>(

    @JvmField public val upstream: ax<S>, context: CoroutineContext, capacity: Int,

    onBufferOverflow: nb,

) : tg<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: bx<T>) {
        // with capacity -3 the upstream may be collected here, without a channel
        if (a_5 == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext + a
            // Adding a leaves the context unchanged, so collectCore runs directly in the caller's
            // coroutine.
            if (newContext == collectContext) {
                collectCore(collector)
            } else if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // This branch needs the same ContinuationInterceptor but other elements, and
                // collection goes through u.v with newContext. A differing interceptor falls
                // through to super.collect.
                val safeCollector: bx<T> = if (collector is tt0<*> || collector is di0) {
                    collector               // these collectors are used unwrapped
                } else {
                    x61(collector, coroutineContext)
                }
                u.v(newContext, safeCollector, t31.b(newContext), vg(this, null))
            } else {
                super.collect(collector)
            }
        } else {
            super.collect(collector)
        }
    }

    override suspend fun a(scope: jn0<T>): Unit {
        val collector: bx<T> = tt0<T>(scope)
        collectCore(collector)
    }

    abstract suspend fun collectCore(collector: bx<T>)

    override fun toString(): String {
        return "$upstream -> " + super.toString()
    }
}
