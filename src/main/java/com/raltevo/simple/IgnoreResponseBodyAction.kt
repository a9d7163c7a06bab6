/*
 * Singleton callback that takes a response body and leaves it untouched.
 */
package com.raltevo.simple

import okhttp3.ResponseBody

object IgnoreResponseBodyAction : (ResponseBody?) -> Unit {
    override fun invoke(it: ResponseBody?) {
        // 忽略不需要的响应体数据。
    }
}
