/*
 * Reacts to the outcomes of a one-key phone login page and its WeChat and Huawei alternatives,
 * reporting each result with a toast. After a successful login the user record is fetched on the
 * IO dispatcher and the VIP flag is posted back to the main handler for the optional callback. The
 * WeChat and Huawei paths close the phone login page first, then hand the same callback to a
 * listener that updates the stored user before posting to the handler.
 */
package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.jywell.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

class LoginToastCallback(private val activity: FragmentActivity, private val callback: ((Boolean) -> Unit)?) : OneKeyLoginCallback() {

    override fun onLoginSuccess(type: String) {
        ToastUtil.show(R.string.login_success)
        CoroutineLauncher.launch(AppCoroutineScope.scope, DispatcherProvider.io) {
            // If queryUser returns null, the callback is told the user is not VIP.
            val userInfo = UserRepository.queryUser()
            if (userInfo != null) {
                val isVip = userInfo.isVip
                // Posting to the handler keeps the callback off the IO thread.
                HandlerUtils.handler.post { callback?.invoke(isVip) }
            } else {
                HandlerUtils.handler.post { callback?.invoke(false) }
            }
        }
    }

    override fun onLoginError(
        type: String,
        code: String,
        reason: String,
        msg: String
    ) {
        super.onLoginError(type, code, reason, msg)
        // One-key failures always get the unsupported-phone toast; other types are told apart by
        // code and reason joined with an underscore, e.g. code 300 with reason H3017 gives
        // 300_H3017, the cancellation case.
        if (type == "one_key_login") {
            ToastUtil.show(R.string.phone_not_supported)
        } else {
            when ("${code}_${reason}") {
                "300_H3017" -> {
                    ToastUtil.show(R.string.user_cancelled)
                }

                "401_H4002" -> {
                    ToastUtil.show(R.string.web_blocked)
                }

                "-1_net_err" -> {
                    ToastUtil.show(R.string.check_net)
                }

                else -> {
                    ToastUtil.show(R.string.login_fail)
                }
            }
        }
    }

    override fun onWeChatLogin(type: String) {
        UserRepository.logger.d {
            "loginWeChat"
        }
        PhoneLoginHelper.closeLoginPage()
        val appid = "YOUR_WECHAT_APP_ID"
        PaySdk.loginWeChat(appid, WeChatLoginListener(callback))
    }

    override fun onHuaweiLogin(type: String) {
        PhoneLoginHelper.closeLoginPage()
        PaySdkManager.loginHuaWei(activity, HuaweiLoginListener(callback))
    }


    class HuaweiLoginListener(private val callback: ((Boolean) -> Unit)?) : LoginListener {
        override fun onStart() {
            UserRepository.logger.d {
                "huawei ID onStart: "
            }
        }

        override fun onSuccess(user: User?) {
            // The toast and the posted callback run only inside updateUserInfo's completion block,
            // after the user update.
            UserManager.updateUserInfo(user) {
                ToastUtil.show(R.string.login_success)
                HandlerUtils.handler.post(DispatchRunnable4(callback, user, 4))
            }
        }

        /**
         * Failures only log and toast; the callback is never invoked on this path.
         */
        override fun onError(code: Int, messageInfo: String, message: String) {
            UserRepository.logger.d {
                "onError() code = $code , $messageInfo, $message"
            }
            ToastUtil.show(R.string.login_fail)
        }
    }

    class WeChatLoginListener(private val callback: ((Boolean) -> Unit)?) : LoginListener {

        override fun onStart() {

        }

        override fun onSuccess(user: User?) {
            // As with the Huawei listener, the toast and callback post wait for updateUserInfo's
            // completion block.
            UserManager.updateUserInfo(user) {
                ToastUtil.show(R.string.login_success)
                HandlerUtils.handler.post(AdDispatchRunnable(callback, user, 2))
            }
        }

        override fun onError(code: Int, messageInfo: String, message: String) {
            UserRepository.logger.d {
                "跳转微信失败 code = $code, messageInfo = $messageInfo, message = $message"
            }
            ToastUtil.show(R.string.login_fail)
        }
    }
}
