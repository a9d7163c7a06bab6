package com.base.subscribe.utils

import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.CoroutineScope
import com.raltevo.simple.DispatcherHolder
import com.raltevo.simple.ErrorHandlerHolder
import com.raltevo.simple.ExceptionHandlerElement

/**
 * 在主线程启动协程，[init] 用于配置 [ErrorHandlerHolder]
 */
fun CoroutineScope.rxLaunch(init: ErrorHandlerHolder.() -> Unit) {
    val context = DispatcherHolder.main
    val errorHandler = ErrorHandlerHolder()
    // init runs before launch, so handlers it sets are in place before the coroutine or
    // ExceptionHandlerElement can use them.
    init(errorHandler)
    CoroutineLauncher.launch(
        this, ExceptionHandlerElement(errorHandler, 1), 0,
        `MyCoroutineScopeKt$rxLaunch$1`(context, errorHandler, null) as suspend CoroutineScope.() -> Unit,
        2
    )
}
