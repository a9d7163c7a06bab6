package com.raltevo.simple

import android.view.WindowManager

object CutoutModeHelper {
    /**
     * Lets the window extend into the display cutout on the short edges (API 28 and up).
     */
    @JvmStatic
    fun applyCutoutMode(attributes: WindowManager.LayoutParams) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
