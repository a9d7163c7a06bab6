/*
 * Runs blockInvoke on the holder within the given coroutine context, then, back in the caller's
 * context, passes a non-null result to holder.onSuccess; a null result or a missing callback
 * triggers nothing.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class AwaitAndNotifySuspendLambda(
    private val context: CoroutineContext,
    private val holder: LoginTaskHolder
) {
    suspend fun invoke(scope: CoroutineScope) {
        val value = withContext(context) {
            blockInvoke(holder)
        }
        if (value != null) {
            val callback = holder.onSuccess as ((Any?) -> Unit)?
            callback?.invoke(value)
        } else {
            holder.javaClass
        }
    }
}
