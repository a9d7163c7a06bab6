/*
 * Wraps another Call.Factory and, when a request carries the MyNewBaseUrlName header, swaps the
 * URL's root for the subclass's convert result before delegating. Requests without the header, or
 * with an empty conversion, pass through unchanged.
 */
package com.raltevo.simple

import android.text.TextUtils
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

abstract class BaseUrlCallFactory(
    private val delegate: Call.Factory
) : Call.Factory {

    /**
     * 转换BaseUrl
     */
    abstract fun convert(baseUrl: String, originRequest: Request): String

    override fun newCall(request: Request): Call {
        val baseUrl = request.header("MyNewBaseUrlName") ?: return delegate.newCall(request)
        val newBaseUrl = convert(baseUrl, request)
        if (!TextUtils.isEmpty(newBaseUrl)) {
            val url = request.url.toString()
            val baseUrlWith = request.url.resolve("/")!!.toString()
            val res = url.replace(baseUrlWith, newBaseUrl)
            val newUrl = res.toHttpUrl()
            return delegate.newCall(
                request.newBuilder()
                    .url(newUrl)
                    .removeHeader("MyNewBaseUrlName")
                    .build()
            )
        }
        return delegate.newCall(request)
    }
}
