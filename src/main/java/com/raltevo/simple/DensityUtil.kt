/*
 * Converts sizes between dp and pixels and reads screen and status-bar sizes from the display
 * metrics and window insets. Adding 0.5f before truncating rounds to the nearest pixel: 10dp at
 * density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.raltevo.simple

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * AppContext.getContext().resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * The status bar's height over the view's window; 0 before the window has insets.
     */
    @JvmStatic
    fun getBarHeight(view: View): Int =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
}
