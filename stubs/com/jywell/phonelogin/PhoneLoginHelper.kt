package com.jywell.phonelogin

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the phone-login SDK (one-key login with the SIM's number, WeChat and Huawei buttons
 * on its page; not served by any registry). It has no login page and no carrier: a login ends the
 * way a test's own call to [setNextResult] says; with none set it fails as the SDK does on a device
 * without a SIM card. A button the page hides cannot be pressed: that login ends as a cancel.
 * Results reach the callback on the main thread.
 */
object PhoneLoginHelper {
    /** How the next login ends; a test sets it. */
    enum class LoginResult { ONE_KEY_SUCCESS, WECHAT_BUTTON, HUAWEI_BUTTON, CANCEL }

    private const val TYPE_ONE_KEY = "one_key_login"
    private var callback: PhoneLoginCallback? = null
    private var nextResult: LoginResult? = null
    private var huaweiBtnShow = Pair(false, false)
    private var weChatBtnShow = Pair(true, true)

    @JvmStatic
    fun setNextResult(result: LoginResult?) {
        nextResult = result
    }

    /** Each pair: shown on the one-key page, shown on the SMS page; null keeps the setting. */
    fun setBottomBtnShow(
        huaweiBtnShow: Pair<Boolean, Boolean>? = null,
        weChatBtnShow: Pair<Boolean, Boolean>? = null,
        phoneBtnShow: Pair<Boolean, Boolean>? = null,
        oneKeyBtnShow: Pair<Boolean, Boolean>? = null
    ) {
        huaweiBtnShow?.let { this.huaweiBtnShow = it }
        weChatBtnShow?.let { this.weChatBtnShow = it }
    }

    /** The privacy dialog belongs to the page that the stand-in does not have. */
    fun setShowPrivateDialogForHuawei(show: Boolean) {
    }

    fun setLoginCallBack(callback: PhoneLoginCallback?) {
        this.callback = callback
    }

    fun startOneKeyLogin(activity: Activity) {
        val result = nextResult
        nextResult = null
        Handler(Looper.getMainLooper()).post {
            val cb = callback
            when {
                result == LoginResult.ONE_KEY_SUCCESS -> cb?.onLoginSuccess(TYPE_ONE_KEY)
                result == LoginResult.WECHAT_BUTTON && weChatBtnShow.first -> cb?.onWeChatLogin("wechat_login")
                result == LoginResult.HUAWEI_BUTTON && huaweiBtnShow.first -> cb?.onHuaweiLogin("huawei_login")
                result == null ->
                    cb?.onLoginFailed(TYPE_ONE_KEY, "-2", "no_sim", "No SIM card: one-key login is unavailable")
                else -> cb?.onCancel(TYPE_ONE_KEY)
            }
        }
    }

    /** The SDK's page closes; the stand-in has none. */
    fun closeLoginPage() {
    }
}
