/*
 * Error callback that cancels the wrapped network call for any throwable it receives, null
 * included.
 */
package com.raltevo.simple

class CancelJobOnErrorLambda(
    val call: NetworkCall
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        call.cancel()
    }
}
