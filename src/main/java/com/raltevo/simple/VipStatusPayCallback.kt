/*
 * Handles the one-key, WeChat and Huawei login routes for the VIP status screen. Each success
 * fetches the user info again and, inside that fetch's callback, shows the pay-success toast, then
 * reloads the screen's VIP state and user info. Each failure shows the same network error toast.
 * Only the Huawei route wraps its login in the activity's loading dialog.
 */
package com.raltevo.simple

import com.base.subscribe.PaySdkManager
import com.jywell.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import com.alvolor.android.menu.module.multiple.VipStatusActivity

/**
 * Turns login results into UI updates on the VIP status screen.
 */
class VipStatusPayCallback(
    private val activity: VipStatusActivity
) : OneKeyLoginCallback() {
    override fun onOneKeyLogin(type: String) {
        // The toast and refresh run only after the user info has been fetched, so the screen reads
        // the updated VIP state.
        UserRepository.fetchUserInfo {
            NonEmptyToastUtil.show(R.string.pay_success)
            activity.observeVipState()
            activity.loadUserInfo()
        }
    }

    override fun onLoginError(type: String, code: String, reason: String, msg: String) {
        // The base class handles the error before the toast is shown.
        super.onLoginError(type, code, reason, msg)
        NonEmptyToastUtil.show(R.string.base_net_error_no_msg)
    }

    override fun onWeChatLogin(type: String) {
        // The phone login page is closed before the third-party login starts.
        PhoneLoginHelper.closeLoginPage()
        PaySdk.loginWeChat(
            "YOUR_WECHAT_APP_ID",
            object : LoginListener {
                // Nothing happens when the WeChat login starts; only the Huawei route shows
                // progress, through the loading dialog.
                override fun onStart() {
                }

                // The error code and messages are not shown; every WeChat error gets the same
                // generic toast.
                override fun onError(code: Int, messageInfo: String, message: String) {
                    NonEmptyToastUtil.show(R.string.base_net_error_no_msg)
                }

                // The returned user is not read; the screen uses the info that fetchUserInfo
                // loads.
                override fun onSuccess(user: User?) {
                    UserRepository.fetchUserInfo {
                        NonEmptyToastUtil.show(R.string.pay_success)
                        activity.observeVipState()
                        activity.loadUserInfo()
                    }
                }
            }
        )
    }

    override fun onHuaweiLogin(type: String) {
        PhoneLoginHelper.closeLoginPage()
        // This guards against showing the dialog twice. Both login outcomes dismiss it.
        if (!activity.loadingDialog.isShowing) {
            activity.loadingDialog.show()
        }
        PaySdkManager.loginHuaWei(
            activity,
            object : LoginListener {
                override fun onStart() {
                }

                override fun onError(code: Int, messageInfo: String, message: String) {
                    // The isShowing check avoids dismissing a dialog that is not showing.
                    if (activity.loadingDialog.isShowing) {
                        activity.loadingDialog.dismiss()
                    }
                    NonEmptyToastUtil.show(R.string.base_net_error_no_msg)
                }

                override fun onSuccess(user: User?) {
                    if (activity.loadingDialog.isShowing) {
                        activity.loadingDialog.dismiss()
                    }
                    // The dialog is dismissed before the fetch starts, so it is already gone while
                    // the user info loads.
                    UserRepository.fetchUserInfo {
                        NonEmptyToastUtil.show(R.string.pay_success)
                        activity.observeVipState()
                        activity.loadUserInfo()
                    }
                }
            }
        )
    }
}
