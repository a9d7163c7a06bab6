package com.raltevo.simple

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Closeable [CoroutineDispatcher] that can be found in a coroutine context through its [Key].
 */
abstract class CloseableCoroutineContext : CoroutineDispatcher(), Closeable {

    /**
     * This key lets context[CloseableCoroutineContext] find the dispatcher through
     * CoroutineDispatcher.Key. A dispatcher of any other type yields null through the safe cast.
     */
    @ExperimentalStdlibApi
    companion object Key : AbstractCoroutineContextKey<CoroutineDispatcher, CloseableCoroutineContext>(
        CoroutineDispatcher.Key,
        { it as? CloseableCoroutineContext }
    )
}
