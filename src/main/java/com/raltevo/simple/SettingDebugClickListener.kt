/*
 * Opens DebugActivity on click using the fragment's context. Without a context the click does
 * nothing.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.DebugActivity
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingDebugClickListener(val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.context?.let {
            val intent = Intent(it, DebugActivity::class.java)
            it.startActivity(intent)
        }
    }
}
