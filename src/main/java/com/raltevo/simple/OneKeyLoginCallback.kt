package com.raltevo.simple

import com.jywell.phonelogin.PhoneLoginCallback

/**
 * The app's base for the phone-login SDK's callback. The screens override the one-key outcomes
 * under their own names: a failure reaches onLoginError, then onOneKeyError; a one-key success
 * reaches onOneKeyLogin. WeChat, Huawei and cancel keep the SDK's names.
 */
open class OneKeyLoginCallback : PhoneLoginCallback {

    override fun onLoginSuccess(type: String) = onOneKeyLogin(type)

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) =
        onLoginError(type, code, reason, msg)

    open fun onLoginError(type: String, code: String, reason: String, msg: String) =
        onOneKeyError(type, code, reason, msg)

    open fun onOneKeyError(type: String, code: String, reason: String, msg: String) {
    }

    open fun onOneKeyLogin(type: String) {
    }
}
