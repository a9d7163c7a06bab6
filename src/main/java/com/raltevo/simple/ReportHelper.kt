/*
 * Holds two marker symbols, a channel-draining routine and a level-gated debug logger.
 * consumeChannel receives results from the source until it closes and forwards each one to the
 * collector. When closeOnExit is set, it cancels the source however the loop ends.
 */
package com.raltevo.simple

import androidx.annotation.NonNull
import java.util.concurrent.CancellationException

object ReportHelper {
    val REMOVED_TASK = MarkerSymbol("REMOVED_TASK")

    val CLOSED_EMPTY = MarkerSymbol("CLOSED_EMPTY")

    suspend fun consumeChannel(
        flow: FlowCollector<Any?>,
        source: EventSource,
        closeOnExit: Boolean
    ) {
        // A collector that has already failed rethrows its error before receiving anything
        if (flow is FailingCollector) {
            throw flow.error
        }
        var failure: Throwable? = null
        try {
            while (true) {
                val result = source.receiveResult()
                // A clean close ends collection normally, and a close with a cause rethrows that
                // cause.
                if (result is ChannelResult.Closed) {
                    result.cause?.let { throw it }
                    return
                }
                if (result is ChannelResult.Failed) {
                    (result as? ChannelResult.Closed)?.cause?.let { throw it }
                    throw IllegalStateException(
                        "Trying to call 'getOrThrow' on a failed channel result: $result"
                    )
                }
                flow.emit(result)
            }
        } catch (t: Throwable) {
            failure = t
            throw t
        } finally {
            if (closeOnExit) {
                // Cancels with no cause on normal exit and with the failure itself if that is
                // already a CancellationException; any other failure is wrapped in one as its
                // cause.
                val cancellation = failure?.let {
                    it as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").apply {
                            initCause(it)
                        }
                }
                source.cancel(cancellation)
            }
        }
    }

    fun logDebug(@NonNull message: String) {
        if (PayCheckHelper.areEqual(AppContextHolder.debugLevel, AppContextHolder.currentLevel())) {
            AppContextHolder.log(message, null, false)
        }
    }
}
