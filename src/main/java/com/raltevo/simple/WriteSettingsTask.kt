/*
 * One link in a permission chain, handling WRITE_SETTINGS, which Android grants through a system
 * settings page rather than a runtime dialog. checkPermission passes the chain on with next(), and
 * requestPermissions hands the host fragment this task and its builder. It then either proceeds at
 * once or opens the settings page through the fragment's settingsLauncher.
 */
package com.raltevo.simple

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class WriteSettingsTask(
    permissionBuilder: PermissionBuilder
) : PermissionChainTask(permissionBuilder) {

    override fun checkPermission() {
        val builder = permissionBuilder
        // Requests that never asked for this permission pass straight to the next task.
        if (!builder.pendingPermissions.contains("android.permission.WRITE_SETTINGS")) {
            next()
            return
        }
        // Below API 23 the permission is granted at install time, so it moves from pending to
        // granted without any prompt.
        if (builder.sdkInt() < 23) {
            builder.grantedPermissions.add("android.permission.WRITE_SETTINGS")
            builder.pendingPermissions.remove("android.permission.WRITE_SETTINGS")
            next()
            return
        }
        val canWrite = Settings.System.canWrite(builder.context())
        if (canWrite) {
            next()
        } else {
            next()
        }
    }

    override fun requestPermissions(permissions: List<String>) {
        requestWriteSettings()
    }

    private fun requestWriteSettings() {
        val builder = permissionBuilder
        val fragment = builder.host()
        // Both are set before proceed() or the launch, so the fragment holds this chain either
        // way.
        fragment.builder = builder
        fragment.chainTask = this
        if (Settings.System.canWrite(fragment.context)) {
            fragment.proceed()
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
            // The package URI opens the page for this app alone instead of the general list.
            data = Uri.parse("package:" + fragment.requireActivity().packageName)
        }
        fragment.settingsLauncher.launch(intent)
    }
}
