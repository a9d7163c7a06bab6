package com.raltevo.simple

import android.view.View
import com.base.subscribe.bean.UserInfo
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * Shows a VIP's end date under the settings VIP card, in the words the VIP status page uses.
 */
class VipStatusUpdater(private val fragment: SettingFragment) : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) {
        val end = info?.vipFinishAt ?: return
        fragment.binding?.footnoteText?.apply {
            visibility = View.VISIBLE
            text = if (info.isForeverVip == true) context.getString(R.string.vip_forever)
            else context.getString(R.string.vip_expire_time_tip, (end.toLongOrNull() ?: 0L).toTimeString())
        }
    }
}
