/*
 * Handles a notification-switch result passed as an Int: any value other than -1, null included,
 * goes to SetAboutActivity.updateNotificationSwitch as on (1) or off, and switching on while the
 * system has notifications disabled for the app opens the system notification settings, falling
 * back to the app details page if that launch throws.
 */
package com.raltevo.simple

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.alvolor.android.menu.module.setting.SetAboutActivity

class NotificationSwitchCallback(
    private val activity: SetAboutActivity
) : (Any?) -> Unit {
    
    override fun invoke(value: Any?) {
        // Only Int or null is accepted; any other type throws ClassCastException here.
        val action = value as Int?
        if (action != -1) {
            val isEnabled = action == 1
            SetAboutActivity.updateNotificationSwitch(activity, isEnabled)
            
            if (action == 1) {
                val notificationManagerCompat = NotificationManagerCompat.from(activity)
                val isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled()
                
                if (!isNotificationEnabled) {
                    try {
                        val intent = Intent()
                        // API 26 and later use the EXTRA_APP_PACKAGE key, API 24–25 the
                        // app_package and app_uid extras; below 24 neither branch sets an action.
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                                intent.putExtra("android.provider.extra.CHANNEL_ID", activity.applicationInfo.uid)
                            }
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                intent.putExtra("app_package", activity.packageName)
                                intent.putExtra("app_uid", activity.applicationInfo.uid)
                            }
                        }
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Fallback to app details settings
                        val intent = Intent()
                        // The fallback targets the app details page through a "package:" URI; an
                        // exception from this second launch is not caught.
                        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
