/*
 * Turns a login attempt, whether one-key, WeChat or Huawei, into one VIP yes/no answer for an
 * optional callback. Each successful path first refreshes user info and then reports that user's
 * isVip. Each failure or error reports false. The WeChat and Huawei paths close the phone login
 * page before starting their own login.
 */
package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import com.base.subscribe.PaySdkManager
import com.jywell.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

class VipAfterLoginCallback (
    private val activity: FragmentActivity,
    private val callback: ((isVip: Boolean) -> Unit)?
): OneKeyLoginCallback() {
    override fun onLoginSuccess(type: String) {

        // User info is refreshed first so isVip reflects the new login; a null user reports false.
        UserRepository.fetchUserInfo {
            if (it != null) {
                // 刷新完成后再检查 VIP
                callback?.invoke(it.isVip)
            } else {
                callback?.invoke(false)
            }
        }
    }

    /**
     * The failure details are dropped, so the caller only learns false.
     */
    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {

        callback?.invoke(false)
    }

    override fun onWeChatLogin(type: String) {
        PhoneLoginHelper.closeLoginPage()
        PaySdk.loginWeChat(
            "YOUR_WECHAT_APP_ID",
            object : LoginListener {
                // The returned User is ignored; the VIP state comes from the refreshed user info
                // instead.
                override fun onSuccess(s: User?) {

                    UserRepository.fetchUserInfo {
                        if (it != null) {
                            // 刷新完成后再检查 VIP
                            callback?.invoke(it.isVip)
                        } else {
                            callback?.invoke(false)
                        }
                    }
                }

                // Nothing is reported at start; the callback waits for either success or error.
                override fun onStart() {

                }

                // The error code and messages are not passed on, so the caller gets only false.
                override fun onError(i: Int, messageInfo: String, message: String) {

                    callback?.invoke(false)
                }
            })

    }

    override fun onHuaweiLogin(type: String) {
        PhoneLoginHelper.closeLoginPage()
        // Unlike the WeChat path, Huawei login is given the activity.
        PaySdkManager.loginHuaWei(activity, object : LoginListener {
            override fun onSuccess(s: User?) {

                UserRepository.fetchUserInfo {
                    if (it != null) {
                        // 刷新完成后再检查 VIP
                        callback?.invoke(it.isVip)
                    } else {
                        callback?.invoke(false)
                    }
                }
            }

            override fun onStart() {

            }

            override fun onError(i: Int, messageInfo: String, message: String) {

                callback?.invoke(false)
            }
        })

    }


}
