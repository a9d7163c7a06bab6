/*
 * Callback that refreshes the settings screen with the repository's current VIP status and the
 * received user info, which may be null.
 */
package com.raltevo.simple

import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.module.setting.SettingFragment

class UserInfoUpdateAction(private val fragment: SettingFragment) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        fragment.updateVipStatus(UserRepository.isVip())
        fragment.showUserInfo(userInfo)
    }
}
