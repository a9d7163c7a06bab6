package com.raltevo.simple

/**
 * Dividers between items are always shown; the one before the first item and the one after the
 * last item only when [drawFirst] and [drawLast] say so.
 */
class DividerVisibility(val drawFirst: Boolean, val drawLast: Boolean) {
    fun isVisible(divider: Divider): Boolean = when {
        divider.isTopEdge || divider.isBeginningEdge -> drawFirst
        divider.isAtEnd || divider.isAtStart -> drawLast
        else -> true
    }
}
