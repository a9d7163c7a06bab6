/*
 * Activity that inflates activity_setting through a generic BaseBinding. Its setupViews is empty,
 * so the layout is shown with no listeners attached.
 */
package com.alvolor.android.menu.module.setting

import com.raltevo.simple.BaseBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.R

class SettingActivity : BaseBindingActivity<BaseBinding>(R.layout.activity_setting) {

    companion object {
        const val DEFAULT_VALUE = 0x0
    }

    override fun setupViews() {

    }

}
