package com.raltevo.simple

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts service methods that return NetworkResult<T> (for suspend methods Retrofit asks for
 * Call<NetworkResult<T>>): the body is read as T and each call is wrapped by NetworkCallWrapper.
 * Other return types are left to the next factory.
 */
class ResultCallAdapterFactory(private val interceptor: CallInterceptor) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != NetworkResult::class.java || resultType !is ParameterizedType) return null
        return InterceptingCallAdapterFactory<Any>(getParameterUpperBound(0, resultType), interceptor)
    }
}
