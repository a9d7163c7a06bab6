/*
 * Callback that writes each received string into the shared ObjectRef, overwriting the previous
 * value.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Ref

class RefStringSetter(val mLanguages: Ref.ObjectRef<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        mLanguages.element = value
    }
}
