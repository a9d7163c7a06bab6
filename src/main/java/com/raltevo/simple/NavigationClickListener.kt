package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SetAboutActivity

/**
 * Type 10, the notification row: asks for the opposite of what the switch shows.
 */
class NavigationClickListener(private val activity: SetAboutActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val isOpen = activity.binding?.notificationSwitch?.isSelected ?: false
        activity.vm.state.value = if (isOpen) 0 else 1
    }
}
