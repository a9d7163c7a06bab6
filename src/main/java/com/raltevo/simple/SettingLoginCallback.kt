/*
 * Routes the settings screen's login results: one-key success refreshes user info, and the WeChat
 * and Huawei choices close the phone login page and start PaySdk or PaySdkManager logins with the
 * nested listeners. Each success path fetches user info, then toasts, pushes VIP status and user
 * info to the SettingFragment and, for VIP users, cancels its countdown timer and hides the card.
 */
package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import com.base.subscribe.PaySdkManager
import com.jywell.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingLoginCallback(
    private val f: SettingFragment,
    private val ctx: FragmentActivity
) : OneKeyLoginCallback() {
    override fun onLoginSuccess(type: String) {
        // isVip is checked inside the fetchUserInfo callback, after the fetch reports back.
        UserRepository.fetchUserInfo { loginInfo ->
            ToastUtil.show(R.string.login_success)
            val vip = UserRepository.isVip()
            f.updateVipStatus(vip)
            f.showUserInfo(loginInfo)
            if (vip) {
                f.countDownTimer?.cancel()
                f.setCardVisible(false)
            }
        }
    }

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
        ToastUtil.show(R.string.toast_login_fail)
    }

    override fun onWeChatLogin(type: String) {
        // The phone login page is closed before handing off to WeChat login.
        PhoneLoginHelper.closeLoginPage()
        PaySdk.loginWeChat("YOUR_WECHAT_APP_ID", SettingWeChatLoginListener(f))
    }

    override fun onHuaweiLogin(type: String) {
        PhoneLoginHelper.closeLoginPage()
        // Shown only if not already showing, so repeated taps do not show it twice; the Huawei
        // listener dismisses it on error or success.
        f.loadingDialog.let {
            if (!it.isShowing) it.show()
        }
        PaySdkManager.loginHuaWei(ctx, SettingHuaweiLoginListener(f))
    }

    // --- 静态内部类：华为登录 ---
    class SettingHuaweiLoginListener(
        private val f: SettingFragment
    ) : LoginListener {
        override fun onError(errorCode: Int, messageInfo: String, message: String) {
            f.loadingDialog.dismiss()
            ToastUtil.show(R.string.toast_login_fail)
        }

        override fun onStart() {
        }

        override fun onSuccess(user: User?) {
            // Dismisses before fetching user info, so the dialog does not stay up during the
            // fetch.
            f.loadingDialog.dismiss()
            UserRepository.fetchUserInfo { info ->
                ToastUtil.show(R.string.login_success)
                val vip = UserRepository.isVip()
                    f.updateVipStatus(vip)
                f.showUserInfo(info)
                if (vip) {
                    f.countDownTimer?.cancel()
                    f.setCardVisible(false)
                }
            }
        }
    }

    // --- 静态内部类：微信登录 ---
    class SettingWeChatLoginListener(
        private val f: SettingFragment
    ) : LoginListener {
        /**
         * Unlike the Huawei listener, there is no loading dialog to dismiss here.
         */
        override fun onError(errorCode: Int, messageInfo: String, message: String) {
            ToastUtil.show(R.string.toast_login_fail)
        }

        override fun onStart() {
        }

        override fun onSuccess(user: User?) {
            UserRepository.fetchUserInfo { info ->
                ToastUtil.show(R.string.login_success)
                val vip = UserRepository.isVip()
                    f.updateVipStatus(vip)
                f.showUserInfo(info)
                if (vip) {
                    f.countDownTimer?.cancel()
                    f.setCardVisible(false)
                }
            }
        }
    }
}
