package com.raltevo.simple

import android.text.TextUtils
import okhttp3.OkHttpClient
import okhttp3.Request

class ServiceBaseUrlProvider(rawCall: OkHttpClient) : BaseUrlCallFactory(rawCall) {

    override fun resolveBaseUrl(newBaseUrTag: String, request: Request): String {
        // Tags other than these two resolve to an empty string.
        return when {
            TextUtils.equals("xdplt", newBaseUrTag) -> "http://api.service.example/"
            TextUtils.equals("pdr", newBaseUrTag) -> "https://files.service.example/"
            else -> ""
        }
    }
}
