/*
 * Handles the one-key login result. Code 200 reports success to PhoneLoginHelper's callback and
 * closes the login page. Anything else reports failure, then opens the SMS login page with the
 * saved bundle and closes the one-key page.
 */
package com.raltevo.simple

import android.app.Activity
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.data.OneKeyLoginResultBean
import com.jywell.phonelogin.page.PlNoteLoginActivity

class OneKeyLoginResultHandler(
    private val activity: Activity
) : (OneKeyLoginResultBean?) -> Unit {

    override fun invoke(originBean: OneKeyLoginResultBean?) {
        LogcatLogger.log("成功 = $originBean} ");
        // A null bean or null message takes the failure branch.
        if (originBean?.message != null && originBean.message?.code == 200) {
            LogcatLogger.log("PhoneLoginHelper", "onTokenSuccess onSuccess and refresh");
            PhoneLoginHelper.mPlCallback?.onLoginSuccess("one_key_login");
            AuthHelperHolder.helper?.quitLoginPage();
        } else {
            // With a server code, that code and messageInfo are reported. When messageInfo is
            // null, the concatenation yields the text "null".
            if (originBean?.message?.code != null) {
                LogcatLogger.log(
                    "PhoneLoginHelper",
                    "onTokenSuccess onSuccess fail " + originBean.message
                );
                PhoneLoginHelper.mPlCallback?.onLoginFailed(
                    "one_key_login",
                    originBean.message?.code.toString(),
                    "" + (originBean.message?.messageInfo ?: null),
                    ""
                );
            } else {
                // No code at all, including a null bean, is reported as "-1" with "net_err".
                LogcatLogger.log("PhoneLoginHelper", "onTokenSuccess onSuccess fail NET_ERR_CODE");
                PhoneLoginHelper.mPlCallback?.onLoginFailed("one_key_login", "-1", "-1", "net_err");
            }
            // Fall back to the SMS-code login page
            PlNoteLoginActivity.openLogin(activity, AuthHelperHolder.bundle)
            AuthHelperHolder.helper?.quitLoginPage()
        }
    }
}
