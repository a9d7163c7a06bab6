/*
 * Adapts a Retrofit Call<T> into a Call<NetworkResult<T>> so that callers receive every outcome
 * through onResponse as a NetworkResult, instead of through onFailure. Outcomes include transport
 * errors, HTTP errors and business failures. enqueue wraps the caller's callback in
 * WrappedCallback, which classifies the proxy's result. Every other Call method delegates to
 * proxyCall, so cancellation and execution state live only in the proxied call.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.TranslatorVipWrapper
import com.alvolor.android.menu.bean.TranslatorWrapper

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 封装服务端的返回值，对正常请求的失败和异常进行统一处理
 */
class NetworkCallWrapper<T>(
    val proxyCall: Call<T>,
    val interceptor: CallInterceptor
) : Call<NetworkResult<T>> {

    /**
     * Bridges the proxy's Callback<T> to the caller's callback, always reporting this wrapper
     * rather than the proxied call as the call.
     */
    private inner class WrappedCallback(
        private val callback: Callback<NetworkResult<T>>
    ) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Cancellation is checked first, so a response that arrives after cancel is reported
            // as an ExceptionError whatever its HTTP status.
            val result = if (proxyCall.isCanceled()) {
                val e = NetworkException("请求取消了")
                Response.success(NetworkResult.Failure.ExceptionError(e))
            } else {
                val networkResult: NetworkResult<T> = try {
                    // The raw status decides the first split: a 404, for example, becomes
                    // HttpError, and anything thrown while classifying becomes ExceptionError.
                    if (response.raw().isSuccessful) {
                        NetworkResult.Success(response)
                    } else {
                        NetworkResult.Failure.HttpError(response)
                    }
                } catch (e: Throwable) {
                    NetworkResult.Failure.ExceptionError(e)
                }
                // 业务层返回失败时统一转为异常结果
                when (networkResult) {
                    is NetworkResult.Success -> {
                        val body = networkResult.body
                        // A 2xx response can still be a business failure. A wrapped body whose
                        // isSuccessful() is false becomes ExceptionError, with TranslatorWrapper
                        // supplying its server message or a fallback and TranslatorVipWrapper a
                        // fixed text. Other body types pass through unchanged.
                        if (body is TranslatorWrapper<*>) {
                            if (!body.isSuccessful()) {
                                val e = NetworkException(body.message?.messageInfo?: "Network unknown error")
                                NetworkResult.Failure.ExceptionError(e)
                            } else {
                                networkResult
                            }
                        } else if (body is TranslatorVipWrapper<*>) {
                            if (!body.isSuccessful()) {
                                val e = NetworkException("Network unknown error")
                                NetworkResult.Failure.ExceptionError(e)
                            } else {
                                networkResult
                            }
                        } else {
                            networkResult
                        }
                    }
                    else -> {
                        networkResult
                    }
                }.let { Response.success(it) }
            }
            callback.onResponse(this@NetworkCallWrapper, result as Response<NetworkResult<T>>)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Unlike onResponse, a failure after cancellation is dropped, so the caller's callback
            // is never invoked for it.
            if (proxyCall.isCanceled()) return
            callback.onResponse(
                this@NetworkCallWrapper,
                Response.success(
                    NetworkResult.Failure.ExceptionError(t)
                )
            )
        }
    }

    override fun enqueue(callback: Callback<NetworkResult<T>>) {
        proxyCall.enqueue(WrappedCallback(callback))
    }

    override fun clone(): Call<NetworkResult<T>> {
        // A clone wraps a fresh clone of the proxied call with the same interceptor, so it can be
        // enqueued on its own.
        return NetworkCallWrapper(proxyCall.clone(), interceptor)
    }

    override fun cancel() {
        proxyCall.cancel()
    }

    override fun isCanceled(): Boolean {
        return proxyCall.isCanceled()
    }

    override fun request(): Request {
        return proxyCall.request()
    }

    override fun timeout(): Timeout {
        return proxyCall.timeout()
    }

    override fun isExecuted(): Boolean {
        return proxyCall.isExecuted()
    }

    /**
     * Only enqueue is supported: Retrofit's suspend calls never execute synchronously.
     */
    override fun execute(): Response<NetworkResult<T>> {
        throw UnsupportedOperationException("NetworkCallWrapper supports enqueue only")
    }
}
