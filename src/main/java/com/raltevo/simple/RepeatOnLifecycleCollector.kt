/*
 * Each time owner's lifecycle reaches state, runs collector's doRepeatWork on the given coroutine
 * context. The outcome is handed back only while the owner is RESUMED.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class RepeatOnLifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val context: CoroutineContext,
    private val collector: CoroutineRequest<Any>
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state) {
            // withContext(context){ doRepeatWork.invoke() } 相当于 doRepeatWork 换一个上下文去执行.....
            val result = withContext(context) { collector.doRepeatWork?.invoke() }
            // Results that arrive while the owner is not RESUMED are dropped. A null result, or a
            // missing onSuccess, goes to onError; for example, a doRepeatWork that returns null or
            // is itself null triggers onError.
            if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (result != null && collector.onSuccess != null) {
                    collector.onSuccess!!.invoke(result)
                } else {
                    collector.onError?.invoke()
                }
            }
        }
    }
}
