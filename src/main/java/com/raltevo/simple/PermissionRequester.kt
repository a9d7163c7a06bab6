/*
 * Builds a PermissionBuilder for a fragment by splitting the requested permissions into normally
 * requested and special ones. LinkedHashSet keeps the order and collapses duplicates.
 */
package com.raltevo.simple

import android.os.Build
import androidx.fragment.app.Fragment

class PermissionRequester(val fragment: Fragment) {

    fun request(vararg permissions: String): PermissionBuilder {
        val permissionList = permissions.toList()
        val permissionsToRequest = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val osVersion = Build.VERSION.SDK_INT
        // requireContext throws IllegalStateException when the fragment is not attached.
        val targetSdk = fragment.requireContext().applicationInfo.targetSdkVersion

        permissionList.forEach { permission ->
            if (PermissionSets.specialPermissions.contains(permission)) {
                specialPermissions.add(permission)
            } else {
                permissionsToRequest.add(permission)
            }
        }

        // && binds before ||. Background location therefore moves to the normal set on API 29 for
        // any target, and on API 30 only when targetSdk is below 30. On API 30 with target 30 it
        // stays special.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") &&
                (osVersion == Build.VERSION_CODES.Q ||
                        osVersion == Build.VERSION_CODES.R &&
                        targetSdk < Build.VERSION_CODES.R)) {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            permissionsToRequest.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }

        return PermissionBuilder(fragment, permissionsToRequest, specialPermissions)
    }
}
