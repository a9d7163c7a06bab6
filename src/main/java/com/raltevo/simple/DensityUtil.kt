package com.raltevo.simple

import android.content.Context

object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * AppContextHolder2.getContext().resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
