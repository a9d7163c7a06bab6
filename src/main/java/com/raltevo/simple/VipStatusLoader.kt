package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * Calls UserAuthHelper.logoutUser and, only if it throws nothing, fetches user info through a
 * VipStatusCallback for the fragment. Otherwise it passes request_failed to NonEmptyToastUtil.d.
 */
class VipStatusLoader(private val fragment: SettingFragment) {

    suspend fun load() {
        val result = runCatching { UserAuthHelper.logoutUser() }
        if (result.isSuccess) {
            UserAuthHelper.fetchUserInfo(VipStatusCallback(fragment))
        } else {
            NonEmptyToastUtil.d(R.string.request_failed)
        }
    }
}
