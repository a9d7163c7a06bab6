/*
 * Maps a base-URL key to a concrete service root. The key "xdplt" or "pdr" each selects one
 * address, and any other key yields an empty string.
 */
package com.raltevo.simple

import android.text.TextUtils
import okhttp3.OkHttpClient
import okhttp3.Request

class ServiceBaseUrlProvider(rawCall: OkHttpClient) : BaseUrlCallFactory(rawCall) {

    override fun convert(baseUrl: String, originRequest: Request): String {
        return when {
            TextUtils.equals("xdplt", baseUrl) -> "http://api.service.example/"
            TextUtils.equals("pdr", baseUrl) -> "https://files.service.example/"
            else -> ""
        }
    }
}
