package com.raltevo.simple

import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Invocation
import retrofit2.http.Streaming

abstract class RetrofitLoggingInterceptor(private val loggingInterceptor: HttpLoggingInterceptor) :
    Interceptor {
    private val levelLock = ReentrantLock()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Bodies are logged unless the method carries MethodMarker or Streaming. Requests
        // without an Invocation tag also get BODY.
        val isDebug = (request.tag(Invocation::class.java)?.method()?.getAnnotation(
            MethodMarker::class.java
        ) == null && request.tag(Invocation::class.java)?.method()?.getAnnotation(
            Streaming::class.java
        ) == null)
        // The level is set again on every request, before delegating. The lock is held only until
        // the delegate has read the level and proceeds, so requests still run side by side.
        levelLock.lock()
        try {
            loggingInterceptor.level =
                if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.HEADERS
            return loggingInterceptor.intercept(object : Interceptor.Chain by chain {
                override fun proceed(request: Request): Response {
                    levelLock.unlock()
                    return chain.proceed(request)
                }
            })
        } finally {
            if (levelLock.isHeldByCurrentThread) levelLock.unlock()
        }
    }
}
