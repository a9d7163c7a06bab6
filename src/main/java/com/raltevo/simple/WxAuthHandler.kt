package com.raltevo.simple

import com.alvolor.android.menu.R
import com.alvolor.android.menu.login.WxLoginActivity
import com.base.subscribe.UserManager
import com.tools.pay.entity.User

/**
 * The WeChat login page's pending login (WxLoginHolder.loginCallback): a signed-in user is stored
 * and the page closes; a failure goes to the page's wxAuthCallback.
 */
class WxAuthHandler(private val activity: WxLoginActivity) : WxLoginHolder.LoginCallback, WxAuthCallback {
    override fun onLoginResult(code: Int, message: String) = onAuthFailed(code)

    override fun onLoginSuccess(user: User) {
        UserManager.updateUserInfo(user) {
            activity.dismissLoading()
            ToastUtil.show(R.string.login_success)
            activity.finish()
        }
    }

    override fun onAuthFailed(errCode: Int) {
        activity.dismissLoading()
        activity.wxAuthCallback.onAuthFailed(errCode)
    }
}
