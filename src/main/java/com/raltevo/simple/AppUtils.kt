package com.raltevo.simple

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

object AppUtils {
    /** Draws the page under a transparent status bar, with dark icons unless lightIcons. */
    fun setTransparentStatusBar(window: Window, lightIcons: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !lightIcons
    }
}
