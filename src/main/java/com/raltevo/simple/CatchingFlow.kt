/*
 * Runs a caller-supplied action once the upstream flow ends, passing the exception on failure or
 * null on normal completion.
 */
package com.raltevo.simple

import kotlin.coroutines.coroutineContext

class CatchingFlow<T>(
  private val upstream: Flow<T>,
  private val catchAction: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {

  override suspend fun collect(collector: FlowCollector<T>) {

    try {
      upstream.collect(collector)
    } catch (e: Throwable) {
      runSuppressed(ErrorFlowCollector(e), catchAction, e)
      // The original failure still reaches the caller after the action has run.
      throw e
    }
    // Normal completion: run the action with no cause through a safe collector
    val safeCollector = SafeCollector(collector, coroutineContext)
    try {
      safeCollector.catchAction(null)
    } finally {
      // Released even if the action throws.
      safeCollector.releaseIntercepted()
    }
  }
}
