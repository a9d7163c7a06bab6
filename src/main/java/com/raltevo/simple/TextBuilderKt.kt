package com.raltevo.simple

import kotlin.jvm.internal.Intrinsics

/**
 * A null text appends the characters "null".
 */
fun text(text: String?): StringBuilder = StringBuilder().append(text)

// Checks both arguments against the given parameter names, then hands out the sequence's iterator
fun checkedIterator(
    sequence: Sequence<*>?,
    sequenceParamName: String?,
    function: Function1<*, *>?,
    functionParamName: String?
): Iterator<*> {
    Intrinsics.checkNotNullParameter(sequence, sequenceParamName)
    Intrinsics.checkNotNullParameter(function, functionParamName)
    // function is only checked for null and never called.
    return sequence!!.iterator()
}
