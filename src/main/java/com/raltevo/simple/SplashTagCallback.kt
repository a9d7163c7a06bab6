/*
 * Callback that ignores the tag it receives, starts loading SKU details, then fetches user info
 * with a splash callback.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity

class SplashTagCallback(
    private val activity: SplashActivity,
) : (String) -> Unit {
    override fun invoke(tag: String) {
        activity.loadSkuDetails()
        UserRepository.fetchUserInfo(SplashUserInfoCallback(activity))
    }
}
