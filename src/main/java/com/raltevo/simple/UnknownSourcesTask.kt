/*
 * Permission chain step for installing packages from unknown sources. It asks only when
 * REQUEST_INSTALL_PACKAGES was requested and both the device and the target SDK are at least API
 * 26; otherwise, or when installs are already allowed, it calls proceed. To ask, it registers the
 * builder and this task on the chain host, then opens the unknown-sources settings page for this
 * package.
 */
package com.raltevo.simple

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

class UnknownSourcesTask(permissionBuilder: PermissionBuilder) :
    PermissionChainTask(permissionBuilder) {

    override fun requestInstallCheck() {
        if (permissionBuilder.permissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && permissionBuilder.targetSdkVersion()
            >= Build.VERSION_CODES.O
        ) {
            if (permissionBuilder.context()
                    .packageManager.canRequestPackageInstalls()
            ) {
                proceed()
            } else {
                requestPermissions(listOf(Manifest.permission.REQUEST_INSTALL_PACKAGES))
            }
        } else {
            proceed()
        }
    }

    override fun requestPermissions(requestPermissions: List<String>) {
        val chainHost: PermissionChainHost = permissionBuilder.chainHost()
        chainHost.permissionBuilder = permissionBuilder
        chainHost.chainTask = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            val uri: Uri = Uri.parse("package:" +
             chainHost.requireActivity().packageName)
            intent.data = uri
            chainHost.launcher.launch(intent)
        } else {
            // Below API 26, the host's openFallback replaces the settings intent.
            chainHost.openFallback()
        }
    }
}
