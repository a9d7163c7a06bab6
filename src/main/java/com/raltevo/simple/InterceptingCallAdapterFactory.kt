package com.raltevo.simple

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class InterceptingCallAdapterFactory<R>(
  private val resultType: Type,
  private val interceptor: CallInterceptor
) : CallAdapter<R, Call<NetworkResult<R>>> {

  /**
   * Each call is wrapped together with the interceptor; resultType is only reported by
   * responseType.
   */
  override fun adapt(call: Call<R>): Call<NetworkResult<R>> {
    return NetworkCallWrapper(
      call,
      interceptor
    )
  }

  override fun responseType(): Type {
    return resultType
  }
}
