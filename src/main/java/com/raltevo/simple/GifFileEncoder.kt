/*
 * Groups static flow helpers with a GIF resource encoder and a component factory. collectSafely
 * returns a failure that comes from upstream and rethrows failures from the collector or from the
 * job's cancellation. asSafeFlow wraps a flow in DistinctFlow unless it is a StateFlowSource or
 * already a DistinctFlow with the default key and equality. encode writes the GIF decoder's raw
 * data to a file and reports an IOException as false.
 */
package com.raltevo.simple

import android.util.Log
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

object GifFileEncoder : FileResourceEncoder, ComponentCreator {

    /**
     * Collects [flow] into [collector]. Returns the upstream failure, or null on completion;
     * failures raised downstream or caused by cancellation are rethrown.
     */
    @JvmStatic
    suspend fun <T> collectSafely(flow: DataFlow<T>, collector: DataFlowCollector<T>): Throwable? {
        // SafeFlowCollector gets this reference so that a failure thrown by the collector can be
        // told apart from one thrown by the flow.
        val downstreamError = Ref.ObjectRef<Throwable?>()
        try {
            flow.collect(SafeFlowCollector(collector, downstreamError))
            return null
        } catch (e: Throwable) {
            val fromDownstream = downstreamError.element
            // If e is the recorded downstream error, it falls through and is rethrown unchanged.
            if (!(fromDownstream != null && fromDownstream == e)) {
                var isCancellationCause = false
                val job = coroutineContext[LaunchedJob]
                if (job != null && job.isCancelled) {
                    val cause = job.cancellationException
                    // A failure that is the job's own cancellation exception is rethrown, not
                    // returned.
                    isCancellationCause = cause != null && cause == e
                }
                if (!isCancellationCause) {
                    if (fromDownstream == null) {
                        return e
                    }
                    // If a cancellation hides a recorded downstream error, the downstream error is
                    // thrown with the cancellation suppressed; otherwise e is thrown with the
                    // downstream error suppressed.
                    if (e is CancellationException) {
                        fromDownstream.addSuppressed(e)
                        throw fromDownstream
                    }
                    e.addSuppressed(fromDownstream)
                    throw e
                }
            }
            throw e
        }
    }

    @JvmStatic
    fun <T> asSafeFlow(flow: DataFlow<T>): DataFlow<T> {
        if (flow is StateFlowSource<*>) {
            return flow
        }
        // A DistinctFlow with the default key selector and equivalence is returned as is rather
        // than wrapped a second time.
        if (flow is DistinctFlow<*> && flow.keySelector === DistinctDefaults.keySelector && flow.areEquivalent === DistinctDefaults.areEquivalent) {
            return flow
        }
        return DistinctFlow(flow)
    }

    @JvmStatic
    fun requireNonNull(obj: Any?, message: String) {
        if (obj == null) throw NullPointerException(message)
    }

    override fun encode(data: Any, file: File, options: EncodeOptions) : Boolean {
        // Throws ClassCastException if data is not a ResourceWrapper holding a GifImage.
        val drawable = (data as ResourceWrapper<*>).get() as GifImage
        return try {
            // A read-only view is written, so the position of the decoder's own buffer stays the
            // same.
            BufferFiles.writeToFile(
                drawable.state.frameLoader.gifDecoder.getData().asReadOnlyBuffer(),
                file
            )
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", Log.WARN)
            // A write failure is reported as false rather than thrown.
            false
        }
    }

    override fun getEncodeStrategy(options: EncodeOptions) : EncodeMode {
        return EncodeMode.SOURCE
    }

    override fun create(container: ComponentLookup) : Any {
        container.get(RequiredComponent::class.java)
        // Each call returns a new ComponentInstance.
        return ComponentInstance()
    }
}
