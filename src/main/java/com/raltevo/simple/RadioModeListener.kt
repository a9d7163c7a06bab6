package com.raltevo.simple

import android.widget.RadioGroup
import com.alvolor.android.menu.module.setting.SettingFragment

class RadioModeListener(private val settingFragment: SettingFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other id leaves mode unchanged.
        when (checkedId) {
            // Full screen maps to 1 and floating to 0.
            R.id.rb_full_screen_mode -> settingFragment.mode = 1
            R.id.rb_floating_mode -> settingFragment.mode = 0
        }
    }
}
