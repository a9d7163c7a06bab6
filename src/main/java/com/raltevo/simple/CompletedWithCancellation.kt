/*
 * Bundles a result with a Throwable handler; equality compares both fields.
 */
package com.raltevo.simple

data class CompletedWithCancellation(@JvmField val result: Any?, @JvmField val onCancellation: (Throwable) -> Unit)
