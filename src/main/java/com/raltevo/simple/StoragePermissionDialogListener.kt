package com.raltevo.simple

import androidx.fragment.app.Fragment
import com.alvolor.android.menu.module.document.DocTransResultActivity

/**
 * Buttons of the dialog shown after the document result page's storage permission is refused:
 * both close the explanation dialog, and confirm first opens the app's settings page.
 */
class StoragePermissionDialogListener(
    private val decDialog: Fragment,
    private val activity: DocTransResultActivity
) : PermissionDialog.Listener {

    override fun onFinishAndDismiss() {
        (decDialog as? PermissionDecDialog)?.dismiss()
        AppContext.start(activity)
    }

    override fun dismissFragment() {
        (decDialog as? PermissionDecDialog)?.dismiss()
    }
}
