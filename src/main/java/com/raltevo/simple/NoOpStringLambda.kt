/*
 * A single shared callback that takes a string and does nothing.
 */
package com.raltevo.simple


object NoOpStringLambda : Function1<String, Unit> {
    override fun invoke(p0: String) {}
}
