/*
 * Removes the pending delayed runnable from the host's handler and ignores the throwable argument.
 */
package com.raltevo.simple

class RemoveCallbackAction(
    private val delayedHost: DelayedHost,
    private val delayedRunnable: DelayedRunnable
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        delayedHost.handler.removeCallbacks(delayedRunnable)
    }
}
