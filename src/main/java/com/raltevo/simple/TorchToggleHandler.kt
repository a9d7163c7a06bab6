/*
 * Each click flips the fragment's lensFacing between 0 and 1, then updates the icon and torch: 1
 * shows shape_right and turns the torch on, 0 shows shape_left and turns it off.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

/**
 * 闪光灯切换按钮监听器：切换闪光灯状态和图标。
 */
internal class TorchToggleHandler(private val fragment: CameraTranslationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.lensFacing = 1 - fragment.lensFacing
        val drawableRes = if (fragment.lensFacing == 0) {
            R.drawable.shape_left
        } else {
            R.drawable.shape_right
        }
        fragment.binding?.preview?.torchButton?.setImageResource(drawableRes)
        fragment.camera?.cameraControl?.enableTorch(fragment.lensFacing == 1)
    }
}
