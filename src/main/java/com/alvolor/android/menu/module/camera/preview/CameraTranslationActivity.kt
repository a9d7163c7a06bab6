/*
 * Hosts the camera translation screen; its only setup is a status bar configuration call.
 */
package com.alvolor.android.menu.module.camera.preview

import com.alvolor.android.menu.R
import com.raltevo.simple.BaseBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.StatusBarHelper

class CameraTranslationActivity : BaseBindingActivity<BaseBinding>(R.layout.activity_camera_translation) {

    override fun initViews() {
        StatusBarHelper.setStatusBar(this, false)
    }
}
