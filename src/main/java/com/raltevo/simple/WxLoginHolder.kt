package com.raltevo.simple

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

/**
 * The pay SDK's WeChat login in progress: the WeChat API it was sent through and the callback
 * that gets its end (RealWXEntryActivity for WeChat's answer, ExchangeWxCode for the server's).
 */
object WxLoginHolder {
    var api: IWXAPI? = null
    var loginCallback: LoginCallback? = null

    /** The WeChat API of the app's WeChat login page, registered on first use. */
    fun api(): IWXAPI = api ?: WXAPIFactory.createWXAPI(PaySdk.context, "YOUR_WECHAT_APP_ID", true).also {
        it.registerApp("YOUR_WECHAT_APP_ID")
        api = it
    }

    interface LoginCallback {
        fun onLoginResult(code: Int, message: String)

        fun onLoginSuccess(user: User)
    }
}
