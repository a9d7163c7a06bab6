/*
 * One link in a permission chain that handles the all-files-access permission on Android 11 (R)
 * and newer; in every other case it calls proceed so the chain continues.
 */
package com.raltevo.simple

import android.content.Intent
import android.os.Build
import android.os.Environment

class ManageStorageChainTask(permissionBuilder: PermissionBuilder) : PermissionChainTask(permissionBuilder) {

    override fun execute() {
        val required = permissionBuilder.requestedPermissions
        // proceed runs when that permission was not requested, the device is below R, or access is
        // already granted.
        if (required.contains("android.permission.MANAGE_EXTERNAL_STORAGE") &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                proceed()
            } else {
                requestPermission(listOf("android.permission.MANAGE_EXTERNAL_STORAGE"))
            }
        } else {
            proceed()
        }
    }

    override fun requestPermission(permissions: List<String>) {
        val host = permissionBuilder.activityResultHost
        // Stores this builder and task on the shared result host before anything is launched, so
        // the host holds this chain's state when it acts next.
        host.permissionBuilder = permissionBuilder
        host.chainTask = this

        // Checks again because requestPermission can be reached directly; if access is not needed
        // or already granted, the host moves on with dispatchNext.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val intent = Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
            host.launcher.launch(intent)
        } else {
            host.dispatchNext()
        }
    }
}
