/*
 * Saves and restores per-thread state for each ThreadStateElement in a coroutine context.
 * updateThreadContext returns a token that restoreThreadContext later takes back. The token is
 * NO_THREAD_ELEMENTS when there are none, the saved state itself for exactly one element, or a
 * ThreadStateHolder filled by folding over the context for two or more.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Folding starts from 0: the first matching element replaces the count with itself, and each later
 * one counts up. So zero, one, two and three elements yield 0, the element, 2 and 3.
 */
val threadStateCounter: (Any?, CoroutineContext.Element) -> Any? =
    { count, element ->
        if (element is ThreadStateElement<*>) (count as? Int ?: 1).let { if (it == 0) element else it + 1 } else count
    }

val threadStateFinder: (ThreadStateElement<*>?, CoroutineContext.Element) -> ThreadStateElement<*>? =
    { state, element ->
        state ?: if (element is ThreadStateElement<*>) element else null
    }

@Suppress("UNCHECKED_CAST")
val threadStateCollector: (ThreadStateHolder, CoroutineContext.Element) -> ThreadStateHolder =
    { holder, element ->
        if (element is ThreadStateElement<*>) {
            // Each state goes in at the same index as its element, and the index advances only
            // after both slots are written.
            val state = element.saveState(holder.context)
            holder.values[holder.index] = state
            holder.elements[holder.index++] = element as ThreadStateElement<Any?>
        }
        holder
    }

@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadStateHolder -> {
            // Restores in the reverse of the save order, so the element saved last is restored
            // first.
            for (i in oldState.elements.indices.reversed()) {
                val element = oldState.elements[i]!!
                val state = oldState.values[i]
                element.restore(state)
            }
        }
        else -> {
            // slow-path - use fold to restore
            val element = context.fold(null, threadStateFinder)
                ?: throw java.lang.NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
            (element as ThreadStateElement<Any?>).restore(oldState)
        }
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is used as the count or single element, in place of folding over the
    // context again.
    val countOrElement = oldState ?: countThreadElements(context)
    return when {
        // very fast-path if there are no ThreadContextElements in the context
        countOrElement == 0 -> NO_THREAD_ELEMENTS
        // slow-path if there are ThreadContextElements
        countOrElement is Int -> context.fold(ThreadStateHolder(context, countOrElement), threadStateCollector)
        else -> {
            // A single ThreadContextElement
            (countOrElement as ThreadStateElement<*>).saveState(context)
        }
    }
}

fun countThreadElements(context: CoroutineContext): Any =
    context.fold(0, threadStateCounter)!!
