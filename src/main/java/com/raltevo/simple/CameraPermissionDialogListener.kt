package com.raltevo.simple

import android.content.Context
import androidx.fragment.app.Fragment
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

/**
 * Buttons of the dialog shown after a camera or storage permission is refused: both close the
 * explanation dialog and the camera screen, and confirm first opens the app's settings page.
 */
class CameraPermissionDialogListener(
    private val decDialog: Fragment,
    private val cameraFragment: CameraTranslationFragment,
    private val context: Context
) : PermissionDialog.Listener {

    override fun onFinishAndDismiss() {
        (decDialog as? PermissionDecDialog)?.dismiss()
        AppContext.start(context)
        cameraFragment.activity?.finish()
    }

    override fun dismissFragment() {
        (decDialog as? PermissionDecDialog)?.dismiss()
        cameraFragment.activity?.finish()
    }
}
