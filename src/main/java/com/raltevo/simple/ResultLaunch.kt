package com.raltevo.simple

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block and hands its result to onSuccess; a failed exchange (IOException) goes to onRetry,
 * any other failure to onError.
 */
fun <T> CoroutineScope.launch(
    onSuccess: (T?) -> Unit,
    onError: (Throwable) -> Unit,
    onRetry: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> T?,
): Job = launch {
    val result = try {
        block()
    } catch (e: IOException) {
        onRetry(e)
        return@launch
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        onError(e)
        return@launch
    }
    onSuccess(result)
}
