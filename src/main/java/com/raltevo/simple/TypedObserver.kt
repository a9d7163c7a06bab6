/*
 * Passes every observed change to the callback. Both branches on type do the same thing, so type
 * does not change the behavior.
 */
package com.raltevo.simple

import androidx.lifecycle.Observer

class TypedObserver(
    val type: Int,
    val callback: (data: Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // 0: simultaneous translation, otherwise voice translation
        when (type) {
            0 -> {
                callback(t)
            }
            else -> {
                callback(t)
            }
        }
    }
}
