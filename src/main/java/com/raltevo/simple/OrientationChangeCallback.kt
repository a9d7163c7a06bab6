package com.raltevo.simple

import android.view.OrientationEventListener
import android.view.Surface
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

/**
 * Keeps the capture's target rotation with the way the phone is held, so a photo taken sideways
 * is saved upright. Degrees round to the nearest quarter turn: 80 gives Surface.ROTATION_270.
 */
class OrientationChangeCallback(private val fragment: CameraTranslationFragment) : (Int) -> Unit {
    override fun invoke(orientation: Int) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return
        val rotation = when (orientation) {
            in 45 until 135 -> Surface.ROTATION_270
            in 135 until 225 -> Surface.ROTATION_180
            in 225 until 315 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }
        if (rotation != fragment.rotation) {
            fragment.rotation = rotation
            fragment.imageCapture?.targetRotation = rotation
        }
    }
}
