/*
 * Starts the camera preview only when the CAMERA permission is already held, then wires debounced
 * capture and torch clicks and enables orientation tracking. Otherwise it shows an explanation
 * dialog. That dialog's shown-callback requests the permission and passes the result to
 * PermissionResultDispatcher along with the same fragment and dialog.
 */
package com.raltevo.simple

import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraPermissionCheck(private val fragment: CameraTranslationFragment) {

    fun check() {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fragment.startCamera()
            // Both buttons are optional, and a missing binding or button skips its handler.
            // Capture clicks are debounced for 2000 ms and torch clicks for 500 ms.
            fragment.binding?.preview?.let { preview ->
                preview.captureButton?.let { btn ->
                    ViewClickHelper.setDebouncedClick(2000L, btn, CameraCaptureAction(fragment))
                }
                preview.torchButton?.let { btn ->
                    ViewClickHelper.setDebouncedClick(500L, btn, TorchToggleHandler(fragment))
                }
            }
            fragment.orientationListener?.enable()
        } else {
            PermissionDecDialog.PermissionDecDialogFactory.newInstance(
                R.string.what_use_permission_desc,
                R.string.what_use_permission_camera
            ).show2(fragment.childFragmentManager, PermissionDialogCallback(fragment))
        }
    }

    class PermissionDialogCallback(private val fragment: CameraTranslationFragment) : PermissionDecDialog.ShowListener {
        override fun onShown(dialog: PermissionDecDialog) {
            // Shows the status bar background and requests the camera permission on the main dispatcher
            DispatcherHolder.scope.launch(DispatcherHolder.exceptionHandler + Dispatchers.Main) {
                fragment.binding?.statusBgView?.visibility = View.VISIBLE
                // The request starts only after the dialog is shown, runs on the main dispatcher,
                // and routes its result with code 1.
                PermissionRequester(dialog).request(android.Manifest.permission.CAMERA)
                    .start(PermissionResultDispatcher(fragment, dialog, 1))
            }
        }
    }
}
