/*
 * Suspending check for the camera translation screen. When storage write permission is held, it
 * either fires the fragment's permission launcher or sends the user to a VIP status or product
 * purchase screen. Without that permission, it shows an explanation dialog. Once the dialog is on
 * screen, it requests read and write storage permissions and routes the result to
 * CameraPermissionCallback.
 */
package com.raltevo.simple

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.view.View
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StorageAndVipCheck(private val fragment: CameraTranslationFragment) {

    suspend operator fun invoke() {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // CountdownKeys.isVip decides whether the launcher fires. UserRepository.isVip() then
            // only chooses between VipStatusActivity, started with "camera_translator", and
            // MultipleProductActivity.
            if (CountdownKeys.isVip) {
                fragment.permissionLauncher.launch("")
            } else if (fragment.context != null) {
                val ctx = fragment.context!!
                if (UserRepository.isVip()) {
                    VipStatusActivity.Launcher.start(ctx, "camera_translator")
                } else {
                    MultipleProductActivity.Launcher.start(ctx)
                }
            }
        } else {
            val mDialog = PermissionDecDialog.PermissionDecDialogFactory.newInstance(R.string.camera_storage_perm_name, R.string.camera_storage_perm_desc)
            mDialog.show2(fragment.childFragmentManager, object : PermissionDecDialog.ShowListener {
                override fun onShown(dialog: PermissionDecDialog) {
                    DispatcherHolder.scope.launch(DispatcherHolder.exceptionHandler + Dispatchers.Main) {
                        fragment.binding?.statusBgView?.visibility = View.VISIBLE
                        PermissionRequester(dialog)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .start(CameraPermissionCallback(fragment, dialog))
                    }
                }
            })
        }
    }
}
