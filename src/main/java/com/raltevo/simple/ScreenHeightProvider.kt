/*
 * Function object returning the screen height in pixels for the application held by
 * PhoneLoginHelper, or 0 when that is null. On API 30 and above it reads the current
 * window-metrics bounds. Below that it uses the default display's real size, which includes system
 * bar areas.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.Display
import android.view.WindowManager
import com.jywell.phonelogin.PhoneLoginHelper

/**
 * 屏幕高度提供器
 *
 * 负责获取屏幕高度信息，兼容不同 Android 版本的 API
 */
object ScreenHeightProvider : () -> Int {
    /**
     * 获取屏幕高度（像素）
     * @return 屏幕高度（像素），失败时返回 0
     */
    override fun invoke(): Int {
        val context = PhoneLoginHelper.application ?: return 0
        val windowManager = context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager

        // The branch picks whichever API the running platform offers, since currentWindowMetrics
        // exists only from API 30.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+) 使用新的 API
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            bounds.height()
        } else {
            // Android 11 以下版本使用旧的 API
            val display: Display = windowManager.defaultDisplay
            val size = Point()
            // getRealSize fills the Point with the full display size, and y is the height.
            display.getRealSize(size)
            size.y
        }
    }
}
