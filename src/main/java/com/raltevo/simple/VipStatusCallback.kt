/*
 * Applies a user record to the settings fragment, ignoring null records and treating a null VIP
 * flag as not VIP.
 */
package com.raltevo.simple

import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.module.setting.SettingFragment

class VipStatusCallback(private val fragment: SettingFragment) : (UserInfo?) -> Unit {

    override fun invoke(info: UserInfo?) {
        if (info == null) return
        val vip = info.isVip == true
        fragment.updateVipStatus(vip)
        fragment.showUserInfo(info)
    }
}
