package com.raltevo.simple

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs the request's block on the dispatcher and hands its result to onSuccess. A failure goes up
 * to the scope's RequestExceptionHandler; onComplete runs either way.
 */
class RequestTask<T>(
    private val dispatcher: CoroutineDispatcher,
    private val request: CoroutineRequest<T>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = withContext(dispatcher) { request.block?.invoke(this) }
            request.onSuccess?.invoke(result)
        } finally {
            request.onComplete?.invoke()
        }
    }
}
