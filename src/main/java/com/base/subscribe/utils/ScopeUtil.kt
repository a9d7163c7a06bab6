package com.base.subscribe.utils

import com.raltevo.simple.CoroutineErrorHandler
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.CoroutineScope
import com.raltevo.simple.DelayUtils
import com.raltevo.simple.DispatcherHolder
import com.raltevo.simple.Dispatchers
import com.raltevo.simple.ExceptionHandlerElement
import com.raltevo.simple.LaunchedJob
import com.raltevo.simple.MainScopeFactory
import com.raltevo.simple.UiErrorHandler

/**
 * Shared by all helpers below, so cancelling this scope stops every job they launched.
 */
val mainScope: CoroutineScope = MainScopeFactory.createMainScope()

/**
 * 在IO线程等待 [delayMillis] 毫秒后，于主线程执行 [block]
 */
inline fun handleDelay(
    crossinline block: suspend CoroutineScope.() -> Unit,
    delayMillis: Long,
    noinline onError: ((Throwable) -> Unit)?
): LaunchedJob {
    return CoroutineLauncher.launch(
        mainScope,
        CoroutineErrorHandler(onError) + DispatcherHolder.main,
        0,
        {
            // Only the wait runs on the io dispatcher; block runs after withContext returns, in
            // the launch context with DispatcherHolder.main.
            CoroutineLauncher.withContext({
                DelayUtils.delay(delayMillis)
            }, Dispatchers.io)
            block()
        },
        2
    )
}

/**
 * 在IO线程执行 [block]
 */
inline fun handleIO(
    crossinline block: suspend CoroutineScope.() -> Unit,
    noinline onError: ((Throwable) -> Unit)?
): LaunchedJob {
    // Errors here go through ExceptionHandlerElement, unlike the CoroutineErrorHandler and
    // UiErrorHandler used by the other helpers.
    return CoroutineLauncher.launch(
        mainScope,
        ExceptionHandlerElement(onError, 0) + Dispatchers.io,
        0,
        { block() },
        2
    )
}

/**
 * 在主线程执行 [block]
 */
inline fun handleUI(
    crossinline block: suspend CoroutineScope.() -> Unit,
    noinline onError: ((Throwable) -> Unit)?
): LaunchedJob {
    return CoroutineLauncher.launch(
        mainScope,
        UiErrorHandler(onError) + DispatcherHolder.main,
        0,
        { block() },
        2
    )
}
