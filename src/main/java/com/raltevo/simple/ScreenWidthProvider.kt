/*
 * Returns the full physical screen width in pixels, measured through the application that
 * PhoneLoginHelper holds, or 0 when no application has been set.
 */
package com.raltevo.simple

import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.jywell.phonelogin.PhoneLoginHelper

object ScreenWidthProvider : Function0<Int> {
    override fun invoke(): Int {
        val context = PhoneLoginHelper.application
        var width: Int
        if (context != null) {
            val windowManager = context.getSystemService("window") as WindowManager
            // From API 30 the current window bounds are read; older versions ask the default
            // display for its real size, which includes system bar areas.
            if (Build.VERSION.SDK_INT >= 30) {
                width = windowManager.currentWindowMetrics.bounds.width()
            } else {
                val display = windowManager.defaultDisplay
                val point = Point()
                display.getRealSize(point)
                width = point.x
            }
        } else {
            width = 0
        }
        return width
    }
}
