package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * The settings VIP card: opens the VIP status or product page.
 */
class OpenVipClickListener(private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.openVipPage()
    }
}
