package com.raltevo.simple

import java.lang.reflect.Type

internal class InterceptingCallAdapterFactory(
  private val resultType: Type,
  private val interceptor: CallInterceptor
) : ResponseAdapter<Type, NetworkCall<NetworkResult<Type>>> {

  /**
   * Each call is wrapped together with the interceptor; resultType is only reported by
   * getResponseType.
   */
  override fun adapt(call: ApiCall): NetworkCall<NetworkResult<Type>> {
    return NetworkCallWrapper(
      call,
      interceptor
    )
  }

  override fun getResponseType(): Type {
    return resultType
  }
}
