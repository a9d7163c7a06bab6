/*
 * Fold step that adds each element to the accumulated context, replacing any ContextElement with
 * its copyElement() result; instance is a single shared copy.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

class ContextElementCopier : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, el: CoroutineContext.Element): CoroutineContext {
        val copyEl = when (el) {
            is ContextElement -> el.copyElement()
            else -> el
        }
        return acc + copyEl
    }

    companion object {
        val instance = ContextElementCopier()
    }
}
