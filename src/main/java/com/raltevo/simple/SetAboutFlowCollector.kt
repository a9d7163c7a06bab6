package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SetAboutActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the stored notification flag on the switch when the screen opens (on by default).
 */
fun SetAboutFlowCollector(activity: SetAboutActivity): suspend CoroutineScope.() -> Unit = {
    activity.binding?.notificationSwitch?.isSelected =
        AudioControlSp.instance.getBoolean("key_is_notification_open", true)
}
