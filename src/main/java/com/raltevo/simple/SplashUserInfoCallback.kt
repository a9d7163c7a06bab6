/*
 * Handles the user-info result on the splash screen, where every path marks init done. A null
 * result or a VIP user marks data ready and tries to enter the main screen. A non-VIP user loads
 * SKU details only if config is already ready, and otherwise nothing else happens.
 */
package com.raltevo.simple

import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.module.splash.SplashActivity

class SplashUserInfoCallback(private val splashActivity: SplashActivity) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        if (userInfo != null) {
            splashActivity.initDone = true
            if (userInfo.isVip == true) {
                splashActivity.dataReady = true
                splashActivity.tryEnterMain()
            } else if (splashActivity.configReady) {
                splashActivity.loadSkuDetails()
            }
        } else {
            splashActivity.initDone = true
            splashActivity.dataReady = true
            splashActivity.tryEnterMain()
        }
    }
}
