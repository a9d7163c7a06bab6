package com.raltevo.simple

import android.content.res.Resources

/**
 * Converts dp to pixels with the system display metrics.
 */
object ScreenUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Float): Int = (dpToPx(dp) + 0.5f).toInt()
}
