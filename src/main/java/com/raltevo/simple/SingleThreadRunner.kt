/*
 * Wraps one single-thread executor, so submitted tasks run one at a time in order. The shared
 * instance is created lazily under synchronization.
 */
package com.raltevo.simple

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SingleThreadRunner {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    companion object{
        val instanceHolder: Lazy<SingleThreadRunner> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SingleThreadRunner() }
    }
}
