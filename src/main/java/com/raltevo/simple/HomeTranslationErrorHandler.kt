/*
 * Error callback that receives a Throwable and does nothing with it.
 */
package com.raltevo.simple

object HomeTranslationErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
