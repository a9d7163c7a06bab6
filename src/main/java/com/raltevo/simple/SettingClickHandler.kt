/*
 * Click listener that ignores the clicked view and has SettingFragment open the country list for
 * the held fragment.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

class CountryNameModifier(
    private val fragment: SettingFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        SettingFragment.openCountryList(fragment)
    }
}
