/*
 * Builds the query parameters for a webpage request from the current identity, a freshly generated
 * token and fixed language, version and package values.
 */
package com.alvolor.android.menu.webpage

import com.alvolor.android.menu.bean.WebpageParam
import com.raltevo.simple.AppContext
import com.raltevo.simple.DeviceIdProvider
import com.raltevo.simple.TokenGenerator
import com.raltevo.simple.UserRepository

class WebpageParamLoader {
    suspend fun loadWebpageParam(): WebpageParam {
        // A missing user and a user with a null openId both fall back to the device id.
        val userId = UserRepository.queryUser()?.openId ?: DeviceIdProvider.getDeviceOpenId()
        val token = TokenGenerator.getToken(AppContext.context)
        return WebpageParam(
            langFrom = "zh-CHS",
            langTo = "en",
            openId = userId,
            tk = token,
            appvn = "3.1.4",
            pkg = "com.alvolor.android.menu"
        )
    }
}
