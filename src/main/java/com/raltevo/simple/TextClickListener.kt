package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.alvolor.android.menu.module.camera.result.SaveImageDialogListener

/**
 * Opens the export sheet of the camera result (save the image, share, copy).
 */
class TextClickListener(private val activity: CameraResultActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = ResultDialogFragment()
        dialog.listener = SaveImageDialogListener(activity, view)
        dialog.show(activity.supportFragmentManager, "ResultDialogFragment")
    }
}
