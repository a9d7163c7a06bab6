/*
 * Forwards every click to SettingFragment.onSettingClick for the held fragment and ignores the
 * clicked view.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingClickAction(
    private val fragment: SettingFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        SettingFragment.onSettingClick(fragment)
    }
}
