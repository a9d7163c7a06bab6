package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * The settings auto-play switch (moved out of DispatchingClickListener, its mode 8).
 */
class AutoPlayClickListener(private val fragment: SettingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Toggle the auto-play switch, report the new state and persist it
        val binding = fragment.binding as SettingBinding?
        val autoPlayView = binding?.closeIcon
        // The new state is the inverse of the current one; with no binding there is
        // nothing to toggle.
        if (autoPlayView != null) {
            autoPlayView.isSelected = !(binding?.closeIcon?.isSelected ?: true)
        }
        // The switch is read again after toggling, so the reported type and the stored
        // flag both follow the new state. With no binding it reports "off" and stores
        // false.
        val type = if ((fragment.binding as SettingBinding?)?.closeIcon?.isSelected == true) "on" else "off"
        val map = LinkedHashMap<String, String>()
        map["key"] = "translator_autoread_setup"
        map["type"] = type
        AnalyticsTracker.report(map)
        val prefs = AudioControlSp.instance
        prefs.putBoolean(
            "key_is_auto_play",
            (fragment.binding as SettingBinding?)?.closeIcon?.isSelected ?: false
        )
    }
}
