/*
 * Click handler that finishes the activity hosting the camera translation fragment; when the
 * fragment has no activity, nothing happens.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

class CameraCloseAction(
    private val fragment: CameraTranslationFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        val tag = CameraTranslationFragment.DEFAULT_CODE
        fragment.activity?.finish()
    }
}
