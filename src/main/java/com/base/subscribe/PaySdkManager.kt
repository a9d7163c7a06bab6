package com.base.subscribe

import android.app.Activity
import com.tools.pay.LoginListener
import com.tools.pay.platform.HWA
import com.tools.pay.utils.PayUtils

object PaySdkManager {
    fun isSupportHuaweiPay(): Boolean = PayUtils.isSupportHuaweiPay()

    /** Huawei ID login (the Huawei button of the login page). */
    fun loginHuaWei(activity: Activity, listener: LoginListener) {
        HWA.signIn(activity, listener)
    }
}
