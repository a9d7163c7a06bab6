/*
 * Holds the IO and Main coroutine dispatchers for callers to share.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    val io: CoroutineDispatcher = Dispatchers.IO
    val main: CoroutineDispatcher = Dispatchers.Main
}
