/*
 * Callback that stores each received string in the shared ref.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Ref

class StringRefSetter(private val ref: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        ref.element = value
    }
}
