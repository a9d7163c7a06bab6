/*
 * Handles the settings renewal click. Only a logged-in VIP user whose fragment has renewal enabled
 * reaches the renewal manager screen, and every other case shows the vip_not_open toast.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.template.SubDefaultRenewalManagerActivity
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingRenewalClickAction(
    private val settingFragment: SettingFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (UserRepository.isLoggedIn() && UserRepository.isVip() && settingFragment.renewalEnabled) {
            val context = view.context
            SubDefaultRenewalManagerActivity.launch(context)
        } else {
            ToastUtil.show(R.string.vip_not_open)
        }
    }
}
