/*
 * Fold step that turns true once any folded context element is a ContextElement, and then stays
 * true.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

object ContextFlagFolder : (Boolean , CoroutineContext.Element ) -> Boolean {
    override fun invoke(
        acc: Boolean,
        element: CoroutineContext.Element
    ) = acc || element is ContextElement
}
