/*
 * Requests runtime permissions through the activity's result registry and reports the outcome to a
 * listener. start registers a fresh launcher and launches it. Its callback unregisters the
 * launcher and splits the result into granted and denied lists.
 */
package com.raltevo.simple

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * One runtime permission request for a fragment's activity. The special permissions, which only a
 * settings page grants, are reported as denied.
 */
class PermissionBuilder(
    private val fragment: Fragment,
    private val permissions: Set<String>,
    private val specialPermissions: Set<String>
) {
    fun start(listener: PermissionResultListener) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The key carries System.nanoTime(), so each call registers its own launcher, which the
        // callback removes again.
        launcher = fragment.requireActivity().activityResultRegistry.register(
            "permission_request_" + System.nanoTime(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = ArrayList(result.filterValues { it }.keys)
            val denied = ArrayList(result.filterValues { !it }.keys)
            denied.addAll(specialPermissions)
            // With the special set appended, allGranted is false whenever that set is non-empty,
            // even if the system dialog granted everything.
            listener.onResult(denied.isEmpty(), granted, denied)
        }
        launcher.launch(permissions.toTypedArray())
    }
}
