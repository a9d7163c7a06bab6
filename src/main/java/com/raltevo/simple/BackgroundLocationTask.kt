/*
 * Handles the background-location step of a permission chain and acts only when
 * ACCESS_BACKGROUND_LOCATION is in requestedPermissions. Below API 29 it moves that permission to
 * deferredPermissions. If the permission is already held, the chain moves on. If fine or coarse
 * location is held, it is launched on its own through the builder's result host, with this task as
 * the listener. Every other path ends in next().
 */
package com.raltevo.simple

import android.Manifest
import android.os.Build

// 后台定位权限的申请步骤
class BackgroundLocationTask(permissionBuilder: PermissionBuilder) : PermissionChainTask(permissionBuilder) {

    override fun requestPermission() {
        // 申请列表中包含后台定位权限
        if (permissionBuilder.requestedPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // 如果系统是 Q（29）以下的，则把后台定位权限从申请列表移到另一个集合
            if (Build.VERSION.SDK_INT < 29) {
                // Below API 29 the permission is moved to deferredPermissions and the chain
                // moves on.
                permissionBuilder.requestedPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                permissionBuilder.deferredPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                next()
                return
            }
            // 如果已经具备了后台定位权限
            if (JsonUtils.hasPermission(permissionBuilder.context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                next()
                return
            }
            // 如果已具备前台定位权限
            val hasFineLoc = JsonUtils.hasPermission(permissionBuilder.context, Manifest.permission.ACCESS_FINE_LOCATION)
            val hasCoarseLoc = JsonUtils.hasPermission(permissionBuilder.context, Manifest.permission.ACCESS_COARSE_LOCATION)
            if (hasFineLoc || hasCoarseLoc) {
                // 则单独申请后台定位权限
                requestWithPermissions(emptyList())
                // No next() here; the launch in requestWithPermissions takes over this step.
                return
            }
        }
        // Also reached when neither foreground permission is held, which leaves background
        // location in requestedPermissions.
        next()
    }

    override fun requestWithPermissions(permissions: List<String>) {
        val host = permissionBuilder.resultHost()
        host.builder = permissionBuilder
        host.listener = this
        host.launcher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
}
