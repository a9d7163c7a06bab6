package com.raltevo.simple

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Ignores its string, for call sites that require a handler.
 */
object NoOpStringLambda : Function1<String, Unit> {
    override fun invoke(p0: String) {}
}
