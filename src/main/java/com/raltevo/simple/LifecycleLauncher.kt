package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a block in scope each time owner reaches state, cancelling it when owner drops below.
 */
object LifecycleLauncher {
    fun launchOnLifecycle(scope: CoroutineScope, owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch { owner.repeatOnLifecycle(state, block) }
}
