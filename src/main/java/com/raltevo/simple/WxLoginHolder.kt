package com.raltevo.simple

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tools.pay.entity.User

/**
 * The pay SDK's WeChat login in progress: the WeChat API it was sent through and the callback
 * that gets its end (RealWXEntryActivity for WeChat's answer, ExchangeWxCode for the server's).
 */
object WxLoginHolder {
    var api: IWXAPI? = null
    var loginCallback: LoginCallback? = null

    interface LoginCallback {
        fun onLoginResult(code: Int, message: String)

        fun onLoginSuccess(user: User)
    }
}
