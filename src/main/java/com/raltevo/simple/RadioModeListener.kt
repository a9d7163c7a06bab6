package com.raltevo.simple

import android.widget.RadioGroup
import com.alvolor.android.menu.module.setting.SettingFragment

class RadioModeListener(private val settingFragment: SettingFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other id leaves payType unchanged.
        when (checkedId) {
            // The manual (one-off) payment maps to 0 and the automatic one to 1.
            R.id.manual_radio -> settingFragment.payType = 0
            R.id.auto_radio -> settingFragment.payType = 1
        }
    }
}
