/*
 * Error callback that discards every throwable; instance is shared.
 */
package com.raltevo.simple

class ThrowableIgnorer : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {}

    companion object {
        val instance = ThrowableIgnorer()
    }
}
