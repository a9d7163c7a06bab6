package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * The buy button of the settings VIP offer (both its countdown and its plain form).
 */
class SubtitleClickAction(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.purchaseSku()
    }
}
