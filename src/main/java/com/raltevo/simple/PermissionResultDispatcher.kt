/*
 * Routes one permission result to the screen that asked for it, choosing the branch by kind: 1 for
 * the camera fragment, 2 for the document result activity and any other value for the
 * simultaneous-translation fragment. Each branch casts fragment and payload to the types it
 * expects, so they must match kind or a ClassCastException is thrown. On a full grant, each branch
 * dismisses a passed PermissionDecDialog and starts its feature. On denial, the first two branches
 * open a PermissionDialog for their key permission, and the third defers to showPermissionDialog.
 */
package com.raltevo.simple

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

// 权限申请结果回调（相机翻译、文档结果页、同声传译共用）
class PermissionResultDispatcher(
    private val fragment: Fragment,
    private val payload: Any,
    private val kind: Int
) : PermissionResultListener {

    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        when (kind) {
            1 -> {
                // 相机翻译：相机权限
                val cf = fragment as CameraTranslationFragment
                val denied = payload as Fragment
                // The status background is hidden whatever the outcome.
                cf.binding?.statusBgView?.visibility = View.GONE
                if (allGranted) {
                    if (denied is PermissionDecDialog) denied.dismiss()
                    cf.startCamera()
                    cf.binding?.preview?.captureButton?.let {
                        // Capture clicks are debounced to one per 2000 ms, torch clicks to one per
                        // 500 ms.
                        ViewClickHelper.setDebouncedClick(2000L, it, CameraCaptureAction(cf))
                    }
                    cf.binding?.preview?.torchButton?.let {
                        ViewClickHelper.setDebouncedClick(500L, it, object : (View) -> Unit {
                            // The torch state lives in this listener object and starts as off.
                            // Each click flips it, sends it to the camera control and mirrors it
                            // on the button's selected state.
                            private var torchEnabled = false
                            @Suppress("DEPRECATION")
                            override fun invoke(v: View) { torchEnabled = !torchEnabled; cf.camera?.cameraControl?.enableTorch(torchEnabled); v.isSelected = torchEnabled }
                        })
                    }
                    cf.orientationListener?.enable()
                } else {
                    // A dialog is shown for each CAMERA entry in deniedList; other denied
                    // permissions are ignored.
                    for (perm in deniedList) {
                        if (TextUtils.equals(Manifest.permission.CAMERA, perm)) {
                            // Skipped when the fragment is no longer attached and has no context.
                            val context = cf.context ?: continue
                            val dialog = PermissionDialog(context)
                            dialog.listener = CameraPermissionDialogListener(denied, cf, context)
                            dialog.show()
                            dialog.setTitleText(AppContext.getString(R.string.ts_camera_no_permission))
                            dialog.setInfoText(AppContext.getString(R.string.ts_to_open_camera_permission))
                        }
                    }
                }
            }
            2 -> {
                // 文档翻译结果页：存储权限
                val dv = payload as DocTransResultActivity
                if (allGranted) {
                    // In this branch fragment is the permission dialog and payload is the
                    // activity, the reverse of the other two branches.
                    if (fragment is PermissionDecDialog) fragment.dismiss()
                    dv.startDownload()
                } else {
                    for (perm in deniedList) {
                        if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, perm)) {
                            val dialog = PermissionDialog(dv)
                            dialog.listener = StoragePermissionDialogListener(fragment, dv)
                            dialog.show()
                            dialog.setTitleText(AppContext.getString(R.string.ts_storage_no_permission))
                            dialog.setInfoText(AppContext.getString(R.string.ts_to_open_storage_permission))
                        }
                    }
                }
            }
            else -> {
                // 同声传译：录音与存储权限
                val st = fragment as SimultaneousTranslationFragment
                val permDialog = payload as Fragment
                if (allGranted) {
                    // allGranted alone is not enough here. Storage is checked again against the
                    // dialog's context, and if it is missing the fragment requests permissions
                    // again with the same dialog.
                    if (ContextCompat.checkSelfPermission(permDialog.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (permDialog is PermissionDecDialog) permDialog.dismiss()
                        val activity = st.activity
                        // The recognizer is prepared only while the fragment is attached to an
                        // activity.
                        if (activity != null) st.speechRecognizer.prepare(activity)
                    } else {
                        st.requestPermission(permDialog)
                    }
                } else if (deniedList.contains(Manifest.permission.RECORD_AUDIO)) {
                    st.showPermissionDialog(permDialog, "RECORD_AUDIO")
                }
            }
        }
    }
}
