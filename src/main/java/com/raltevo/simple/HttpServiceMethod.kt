/*
 * Turns one service-method invocation into a network call and hands it to an adapter that decides
 * what the caller gets back. invoke builds a fresh ApiCall from the request factory, the
 * arguments, the call factory and the converter, then delegates to adapt. BodyAdapter returns the
 * call adapter's result directly. The suspend variants adapt to a NetworkCall, enqueue it with a
 * callback bound to a cancellable continuation, and return that continuation's result.
 */
package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import okhttp3.Call
import okhttp3.ResponseBody
import com.raltevo.simple.Converter

abstract class HttpServiceMethod<ResponseT, ReturnT>(
    private val requestFactory: RequestFactory,
    private val callFactory: Call.Factory,
    private val responseConverter: Converter<ResponseBody, ResponseT>
) : ServiceMethod<ReturnT>() {

    override fun invoke(args: Array<out Any?>): ReturnT? =
        adapt(ApiCall(requestFactory, args, callFactory, responseConverter), args)

    abstract fun adapt(call: ApiCall<ResponseT>, args: Array<out Any?>): ReturnT?

    class BodyAdapter<ResponseT, ReturnT>(
        requestFactory: RequestFactory,
        callFactory: Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        private val callAdapter: ResponseAdapter<ResponseT, ReturnT?>,
    ) : HttpServiceMethod<ResponseT, ReturnT?>(requestFactory, callFactory, responseConverter) {
        // args is not used here; the call adapter alone decides the return value.
        override fun adapt(call: ApiCall<ResponseT>, args: Array<out Any?>): ReturnT? {
            return callAdapter.adapt(call)
        }
    }

    class SuspendBodyAdapter<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        private val callAdapter: ResponseAdapter<ResponseT, NetworkCall<ResponseT>>
    ) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        override fun adapt(call: ApiCall<ResponseT>, args: Array<out Any?>): Any? {
            val networkCall = callAdapter.adapt(call)
            // The caller's Continuation must be the last element of args, as it is when a Kotlin
            // suspend function is called through reflection or a proxy.
            val continuation = args[args.size - 1] as Continuation<Any?>

            return try {
                // intercepted() wraps the caller's continuation with its dispatcher, so the resume
                // from the network callback runs on the caller's dispatcher rather than on the
                // callback's thread.
                val c = CancellableContinuationImpl(1, continuation.intercepted())
                // The cancellation handler is registered before enqueue, so it is attached by the
                // time the request can start, and it is given networkCall.
                c.invokeOnCancellation(CancelHandler(networkCall))
                networkCall.enqueue(ResponseCallback(c))
                c.getResult()
            } catch (e : Exception) {
                // A failure while setting up goes through suspendAndThrow with the caller's
                // continuation instead of being thrown straight out of adapt.
                e.suspendAndThrow(continuation)
            }
        }
    }

    class SuspendNullableAdapter<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        private val callAdapter: ResponseAdapter<ResponseT, NetworkCall<ResponseT>>
    ) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        private val isNullable: Boolean = true

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: ApiCall<ResponseT>, args: Array<out Any?>): Any? {
            val networkCall = callAdapter.adapt(call)
            val continuation = args[args.size - 1] as Continuation<Any?>

            return try {
                // The nullable branch pairs NullableCancelHandler with ContinuationCallback and
                // follows the same registration order as SuspendBodyAdapter.
                if (isNullable) {
                    val c = CancellableContinuationImpl(1, continuation.intercepted())
                    c.invokeOnCancellation(NullableCancelHandler(networkCall))
                    networkCall.enqueue(ContinuationCallback(c))
                    c.getResult()
                } else {
                    val c = CancellableContinuationImpl(1, continuation.intercepted())
                    c.invokeOnCancellation(BodyCancelHandler(networkCall))
                    networkCall.enqueue(BodyCallback(c))
                    c.getResult()
                }
            } catch (e : Exception) {
                e.suspendAndThrow(continuation)
            }
        }
    }
}
