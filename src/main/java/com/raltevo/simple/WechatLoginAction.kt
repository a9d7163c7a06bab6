package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.login.WxLoginActivity

/**
 * The WeChat login page's login button: asks WeChat for an authorisation.
 */
class WechatLoginAction(private val activity: WxLoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        WxLoginActivity.startWxLogin(activity)
    }
}
