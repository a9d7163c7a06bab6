/*
 * On login success, shows a short toast, returns RESULT_OK to the caller and finishes the login
 * activity; the UserInfo argument is not read.
 */
package com.raltevo.simple

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.login.ALiLoginActivity

class LoginSuccessCallback(private val activity: ALiLoginActivity) : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        Toast.makeText(activity, R.string.str_login_suc, Toast.LENGTH_SHORT).show()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
