package com.base.subscribe.utils

import com.raltevo.simple.CoroutineRequest
import com.raltevo.simple.ExceptionHandlerElement
import com.raltevo.simple.RequestTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在主线程启动协程，[init] 用于配置 [CoroutineRequest]
 */
fun <T> CoroutineScope.rxLaunch(init: CoroutineRequest<T>.() -> Unit) {
    val context = Dispatchers.Main
    val errorHandler = CoroutineRequest<T>()
    // init runs before launch, so handlers it sets are in place before the coroutine or
    // ExceptionHandlerElement can use them.
    init(errorHandler)
    launch(ExceptionHandlerElement(errorHandler, 1) + context) {
        // The request runs on the io dispatcher; onSuccess gets its result back on the main thread.
        RequestTask(Dispatchers.IO, errorHandler, null).invoke(this)
    }
}
