package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object RepeatOnLifecycleHelper {
    /**
     * Runs the request that configure fills each time owner reaches state: block's result goes to
     * onSuccess.
     */
    fun launchOnState(
        scope: CoroutineScope,
        owner: LifecycleOwner,
        state: Lifecycle.State,
        configure: (CoroutineRequest<Any?>) -> Unit,
    ): Job {
        val request = CoroutineRequest<Any?>().also(configure)
        return scope.launch {
            owner.repeatOnLifecycle(state) {
                request.onSuccess?.invoke(request.block?.invoke(this))
            }
        }
    }
}
