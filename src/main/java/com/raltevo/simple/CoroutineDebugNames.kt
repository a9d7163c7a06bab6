package com.raltevo.simple

object CoroutineDebugNames {
    const val DEFAULT_FLAG = 0

    // Resolves the class names used for stack trace recovery, falling back to the known names
    init {
        // Any Throwable from the lookup, including a missing class, falls back to the literal
        // class name.
        val stateMachineContinuation = try {
            Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
        } catch (e: Throwable) {
            "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
        }
        val stackTraceRecovery = try {
            CoroutineDebugNames::class.java.canonicalName
        } catch (e: Throwable) {
            "kotlinx.coroutines.internal.StackTraceRecoveryKt"
        }
    }
}
