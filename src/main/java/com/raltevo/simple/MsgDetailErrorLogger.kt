/*
 * Singleton error callback taking a Throwable and reading its message.
 */
package com.raltevo.simple

object MsgDetailErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val tag = "MsgDetailVM"
        val errorMessage = e.message
    }
}
