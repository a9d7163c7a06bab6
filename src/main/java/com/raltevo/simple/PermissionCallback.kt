/*
 * Serves three callback interfaces and casts target to whatever each one needs. attachCompleter
 * passes the completer to Camera2CameraControl for type 0 and to CameraRepository otherwise.
 * onCodeLengthChanged forwards to PlVerifyInputFrag, and onActivityResult sorts a permission map
 * into the host's PermissionBuilder sets.
 */
package com.raltevo.simple

import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraRepository
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.jywell.phonelogin.page.fragment.PlVerifyInputFrag

class PermissionCallback(val target: Any, val type: Int) : CallbackToFutureAdapter.Resolver<Any>, LayoutCallback, ActivityResultCallback<Any> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        when (this.type) {
            0 -> {
                return Camera2CameraControl.h(this.target as Camera2CameraControl, completer)
            }
            else -> {
                return CameraRepository.a(this.target as CameraRepository, completer)
            }
        }
    }


    override fun onCodeLengthChanged(length: Int) {
        PlVerifyInputFrag.a(this.target as PlVerifyInputFrag, length)
    }

    //onActivityResult
    override fun onActivityResult(result: Any) {
        val host = target as ActivityResultHost
        val results = result as Map<String, Boolean>
        val requestCode = ActivityResultHost.requestCode
        // Without a pending builder and task, the result is dropped.
        if (host.permissionBuilder == null || host.task == null) return
        val builder = host.permissionBuilder!!
        val task = host.task!!
        // Only granted is cleared. Rationale and denied keep earlier entries until a permission
        // moves out of them.
        builder.granted.clear()
        val notGrant = ArrayList<String>()
        val deniedPerms = ArrayList<String>()
        // Example: requested CAMERA and RECORD_AUDIO, with result CAMERA true and RECORD_AUDIO
        // false while rationale should be shown. This gives granted CAMERA and rationale
        // RECORD_AUDIO, so 1 of 2 is granted.
        for ((perm, isGrant) in results) {
            if (isGrant) {
                builder.granted.add(perm)
                builder.rationale.remove(perm)
                builder.denied.remove(perm)
            } else if (host.shouldShowRequestPermissionRationale(perm)) {
                notGrant.add(perm)
                builder.rationale.add(perm)
            } else {
                deniedPerms.add(perm)
                builder.denied.add(perm)
                builder.rationale.remove(perm)
            }
        }
        // Copying first lets the loop below remove entries from rationale and denied without
        // iterating over those sets directly.
        val notGrantedPermissions = ArrayList<String>()
        notGrantedPermissions.addAll(builder.rationale)
        notGrantedPermissions.addAll(builder.denied)

        // permissions that are held by now count as granted
        for (permission in notGrantedPermissions) {
            if (GeneralUtils.hasPermission(host.getContext(), permission)) {
                builder.rationale.remove(permission)
                builder.denied.remove(permission)
                builder.granted.add(permission)
            }
        }

        val allGranted = builder.granted.size == builder.requested.size
        if (!allGranted) {
            task.b()
        } else {
            task.b()
        }
    }
}
