/*
 * Sends the phone number and SMS code to the one-key login API and reports the result through the
 * phone-login callback. Loading is shown before the call and hidden on every exit.
 */
package com.raltevo.simple

import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.data.OneKeyLoginRequestBean
import com.jywell.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * 提交验证码
 * @param phoneNumber 手机号
 * @param verifyCode 短信验证码
 */
class SubmitVerifyCode(
    private val frag: PlVerifyInputFrag,
    private val phoneNumber: String,
    private val verifyCode: String
) {
    companion object {
        private const val PL_TAG = "PhoneLoginHelper"
    }

    suspend fun submit() {
        frag.showLoading()
        val reqBean = OneKeyLoginRequestBean()
        reqBean.phoneNumber = phoneNumber
        reqBean.verifyCode = verifyCode
        // The verify code itself is masked in the log.
        LoginLogger.debug(PL_TAG, "submitVerify:" + reqBean.phoneNumber + " -- ****")
        val resultBean = try {
            val obs = PhoneLoginHelper.mRetrofit?.create(OneKeyLoginApi::class.java)
            // A missing Retrofit instance and a thrown exception both leave the result null, which
            // later counts as a network error.
            if (obs == null) null else obs.loginWithOneKey(
                PhoneLoginHelper.params.appId, PhoneLoginHelper.params.appKey, "android", 8, reqBean
            )
        } catch (e: Exception) {
            null
        }
        val errNo1 = resultBean?.message?.code ?: -100
        LoginLogger.debug(PL_TAG, "checkVerifyCode:$errNo1")
        // A single-pass loop: continue drops to the network-error path below, while return ends
        // the call after a handled response.
        for (i in 0..0) {
            if (resultBean == null || resultBean.message == null) continue
            val msg = resultBean.message
            if (msg.code == 200) {
                // On code 200 the login page and the hosting activity are closed, and errors while
                // closing them are ignored.
                PhoneLoginHelper.mPlCallback?.onSuccess("sms_login")//成功回调
                try {
                    AuthHelperHolder.authHelper?.quitLoginPage()
                    frag.requireActivity().finish()
                } catch (ignore: Exception) {
                }
            } else {
                PhoneLoginHelper.mPlCallback?.onFailure(
                    "sms_login", msg.code.toString(), msg.messageInfo.toString(), ""
                )
            }
            frag.hideLoading()
            return
        }
        PhoneLoginHelper.mPlCallback?.onFailure("sms_login", "-1", "-1", "net_err")
        frag.hideLoading()
    }
}
