package com.raltevo.simple

import com.tools.pay.PaySdk
import com.tools.pay.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

/**
 * Signs in at the pay server with the code of WeChat's authorisation and hands the user, or the
 * failure, to the WeChat login that is waiting (on the main thread).
 */
suspend fun ExchangeWxCode(code: String) {
    val callback = WxLoginHolder.loginCallback
    WxLoginHolder.loginCallback = null
    val user = try {
        PaySdk.signIn("/pay/login/wechat", JsonObject().apply { addProperty("code", code) })
    } catch (e: Exception) {
        null
    }
    withContext(Dispatchers.Main) {
        if (user != null) {
            callback?.onLoginSuccess(user)
        } else {
            callback?.onLoginResult(-1, PaySdk.context.getString(R.string.pay_sdk_login_fail))
        }
    }
}
