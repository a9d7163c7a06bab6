package com.raltevo.simple

/**
 * Permissions that a settings page grants rather than the runtime request dialog.
 */
object PermissionSets {
    val specialPermissions = setOf(
        "android.permission.MANAGE_EXTERNAL_STORAGE",
        "android.permission.REQUEST_INSTALL_PACKAGES",
        "android.permission.SYSTEM_ALERT_WINDOW",
        "android.permission.WRITE_SETTINGS",
        "android.permission.ACCESS_BACKGROUND_LOCATION"
    )
}
