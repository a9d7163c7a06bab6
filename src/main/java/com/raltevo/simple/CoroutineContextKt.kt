/*
 * Context helpers for launching and resuming coroutines. mergeContexts joins two contexts while
 * copying or merging ContextElement entries. newCoroutineContext builds a child context and adds
 * Dispatchers.Default when no interceptor is set. findUndispatchedCompletion finds the nearest
 * ProbeFrame caller and stores a pending resume in it.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Combines this context with [other]. Each [ContextElement] of this context is copied (when [deep])
 * or merged with the element of [other] that has the same key.
 */
fun CoroutineContext.mergeContexts(other: CoroutineContext, deep: Boolean): CoroutineContext {
    val thisFlag = this.fold(false, ContextFlagFolder)
    val otherFlag = other.fold(false, ContextFlagFolder)
    // When neither fold yields true, plain context addition is used and no element is copied or
    // merged.
    if (!thisFlag && !otherFlag) {
        return this + other
    }
    var leftover = other
    val folded = this.fold<CoroutineContext>(EmptyCoroutineContext) { acc, el ->
        if (el !is ContextElement) {
            acc + el
        } else if (leftover[el.key] == null) {
            acc + (if (deep) el.copyElement() else el)
        } else {
            val otherElement = leftover[el.key]!!
            leftover = leftover.minusKey(el.key)
            acc + el.mergeElement(otherElement)
        }
    }
    if (otherFlag) {
        leftover = leftover.fold<CoroutineContext>(EmptyCoroutineContext, ContextElementCopier.instance)
    }
    // Keys of other that were merged were removed from leftover, and leftover is added last, so
    // its remaining entries override same-key entries of this.
    return folded + leftover
}

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext = coroutineContext.mergeContexts(context, true).let { combined ->
    when {
        combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null -> combined + Dispatchers.Default
        else -> combined
    }
}

fun <T> Continuation<T>.findUndispatchedCompletion(resumeContext: CoroutineContext, value: Any?): ProbeFrame<*>? {
    if (this !is CoroutineStackFrame) return null
    if (resumeContext[ProbeKey.key] == null) return null
    var frame: CoroutineStackFrame = this
    var completion: ProbeFrame<*>? = null
    // Walk up the caller frames until a boundary is reached
    while (frame !is CoroutineBoundary) {
        // The starting frame is never tested as a ProbeFrame; only its callers are, and a null
        // caller ends the walk.
        frame = frame.callerFrame ?: break
        if (frame is ProbeFrame<*>) {
            completion = frame
            break
        }
    }
    completion?.pending?.set(Pair(resumeContext, value))
    return completion
}
