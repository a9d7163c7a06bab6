package com.raltevo.simple

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until [sender] is closed. Must be called from the producer's own context.
 *
 * [block] is invoked before returning, also when the wait fails or is cancelled.
 */
internal suspend fun awaitClose2(
    sender: Sender<*>,
    block: () -> Unit
) {
    // The current job must be the sender itself. Otherwise this throws before the try block, so
    // block() never runs.
    if (kotlin.coroutines.coroutineContext[CoroutineJob.Key] !== sender) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            sender.invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}
