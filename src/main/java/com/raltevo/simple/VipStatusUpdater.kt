package com.raltevo.simple

import android.view.View
import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * Shows a VIP's end date under the settings VIP card.
 */
class VipStatusUpdater(private val fragment: SettingFragment) : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) {
        val end = info?.vipFinishAt ?: return
        fragment.binding?.footnoteText?.apply {
            visibility = View.VISIBLE
            text = end
        }
    }
}
