/*
 * Click handler that finishes the given CameraResultActivity.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.camera.result.CameraResultActivity

class CameraResultCloseHandler(private val activity: CameraResultActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
