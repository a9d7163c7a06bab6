package com.raltevo.simple

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object StatusBarHelper {
    /**
     * Draws the content behind a transparent status bar; light gives dark status bar icons.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
