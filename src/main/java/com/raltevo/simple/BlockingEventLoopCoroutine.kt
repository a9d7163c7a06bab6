/*
 * Continuation whose completion unparks the blocked thread, unless completion runs on that thread
 * itself.
 */
package com.raltevo.simple

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoopCoroutine<T>(
    ctx: CoroutineContext,
    val blockedThread: Thread,
    val eventLoop: LooperContext?,
) : ContinuationBase<T>(ctx, true) {
    override fun unparkOnCompletion(state: Any?) {
        val currentThread = Thread.currentThread()
        // That thread is running then, so it needs no wake-up.
        if (currentThread != blockedThread) {
            LockSupport.unpark(blockedThread)
        }
    }
}
