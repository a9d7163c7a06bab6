/*
 * Handles the camera permission result. On success it closes the explanation dialog, then either
 * launches permissionLauncher or sends the user to a VIP status or product page. On denial it
 * shows a storage-permission dialog wired to CameraPermissionDialogListener.
 */
package com.raltevo.simple

import android.Manifest
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity

class CameraPermissionCallback(
    private val cameraFragment: CameraTranslationFragment,
    decDialog: PermissionDecDialog
) : PermissionResultListener {

    /**
     * Held as a plain Fragment. The type check below narrows it back so it can be dismissed, and
     * it is also handed to the storage dialog's listener.
     */
    private val fragment: Fragment = decDialog

    override fun onResult(
        isSuccess: Boolean,
        permissionList: java.util.ArrayList<String>,
        denyList: java.util.ArrayList<String>
    ) {
        // The status background is hidden on both outcomes. A null binding skips this silently.
        cameraFragment.binding?.statusBgView?.visibility = View.GONE
        if (isSuccess) {
            if (fragment is PermissionDecDialog) {
                fragment.dismiss()
            }
            // With CountdownKeys.isVip the launcher runs with an empty input. Otherwise
            // UserRepository.isVip() picks between the two activities.
            if (CountdownKeys.isVip) {
                cameraFragment.permissionLauncher.launch("")
            } else {
                val context = cameraFragment.context
                // A detached fragment has no context, so no screen is opened.
                if (context != null) {
                    if (UserRepository.isVip()) {
                        VipStatusActivity.Launcher.start(context, "camera_translator")
                    } else {
                        MultipleProductActivity.Launcher.start(context)
                    }
                }
            }
        } else {
            // Only WRITE_EXTERNAL_STORAGE denials get UI here, and each matching entry shows its
            // own dialog.
            val iterator = denyList.iterator()
            while (iterator.hasNext()) {
                val permission = iterator.next()
                if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, permission)) {
                    val context = cameraFragment.context
                    if (context != null) {
                        val dialog = PermissionDialog(context)
                        val storageListener = CameraPermissionDialogListener(
                            fragment, cameraFragment, context
                        )
                        dialog.listener = storageListener
                        dialog.show()
                        val title = AppContext.getString(R.string.ts_store_perm_title)
                        dialog.setTitleText(title)
                        val msg = AppContext.getString(R.string.ts_store_perm_info)
                        dialog.setInfoText(msg)
                    }
                }
            }
        }
    }
}
