package com.base.subscribe.utils

import com.raltevo.simple.CoroutineErrorHandler
import com.raltevo.simple.ExceptionHandlerElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared by all helpers below, so cancelling this scope stops every job they launched.
 */
val mainScope: CoroutineScope = MainScope()

/**
 * 在IO线程等待 [delayMillis] 毫秒后，于主线程执行 [block]
 */
inline fun handleDelay(
    crossinline block: suspend CoroutineScope.() -> Unit,
    delayMillis: Long,
    noinline onError: ((Throwable) -> Unit)?
): Job {
    return mainScope.launch(CoroutineErrorHandler(onError) + Dispatchers.Main) {
        // Only the wait runs on the io dispatcher; block runs after withContext returns, in
        // the launch context with Dispatchers.Main.
        withContext(Dispatchers.IO) {
            delay(delayMillis)
        }
        block()
    }
}

/**
 * 在IO线程执行 [block]
 */
inline fun handleIO(
    crossinline block: suspend CoroutineScope.() -> Unit,
    noinline onError: ((Throwable) -> Unit)?
): Job {
    // Errors here go through ExceptionHandlerElement, unlike the CoroutineErrorHandler used by
    // the other helpers.
    return mainScope.launch(ExceptionHandlerElement(onError, 0) + Dispatchers.IO) { block() }
}

/**
 * 在主线程执行 [block]
 */
inline fun handleUI(
    noinline onError: ((Throwable) -> Unit)? = null,
    crossinline block: suspend CoroutineScope.() -> Unit
): Job {
    return mainScope.launch(CoroutineErrorHandler(onError) + Dispatchers.Main) { block() }
}
