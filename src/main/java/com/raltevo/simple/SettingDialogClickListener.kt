/*
 * Click handler that opens OnlineServiceDialog with the fragment's phone number and online hours,
 * using string resources for either value when it is null; it does nothing while the fragment has
 * no context.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingDialogClickListener(val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.context?.let { context ->
            val phoneNumber = fragment.phoneNumber ?: fragment.getString(R.string.ts_phone_number)
            val onlineTime = fragment.onlineTime ?: fragment.getString(R.string.ts_online_custom_time)
            OnlineServiceDialog(context, phoneNumber, onlineTime).show()
        }
    }
}
