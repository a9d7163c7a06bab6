/*
 * Exposes an OkHttp logging interceptor through RetrofitLoggingInterceptor, adding nothing of its
 * own.
 */
package com.raltevo.simple

import okhttp3.logging.HttpLoggingInterceptor

class HttpLoggingInterceptorAdapter(interceptor: HttpLoggingInterceptor) : RetrofitLoggingInterceptor(interceptor)
