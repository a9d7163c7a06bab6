package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app-wide scope: lives as long as the process; one failing child does not cancel the others.
 */
object AppCoroutineScope {
    val context: CoroutineContext = SupervisorJob()
    val scope: CoroutineScope = CoroutineScope(context)
}
