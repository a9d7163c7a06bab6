/*
 * On each global layout it measures the visible window frame. When that height differs from
 * owner.mLastHeight, it sets owner.layoutParams.height to the full device height or to the part
 * left above the keyboard, then requests layout. contentView and layoutParams must be non-null
 * here, or the !! throws.
 */
package com.raltevo.simple

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.WindowMetrics
import com.base.subscribe.SubInitManager

class SoftKeyboardLayoutListener(
    private val owner: SoftKeyboardHost
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val activity = owner.activity
        val rect = Rect()
        val view = owner.contentView!!
        view.getWindowVisibleDisplayFrame(rect)
        val diff = rect.bottom - rect.top
        val layoutParams = owner.layoutParams

        // Unchanged visible height means no work. mLastHeight is updated only at the end of this
        // branch.
        if (diff != owner.mLastHeight) {
            // Uses current window bounds on API 30+, and the real display size below that. Without
            // an appContext it is 0.
            val deviceHeight =
                if (SubInitManager.appContext != null) {
                    val resultX = SubInitManager.appContext?.getSystemService(android.content.Context.WINDOW_SERVICE) as android.view.WindowManager
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        val metric: WindowMetrics? = resultX?.getCurrentWindowMetrics()
                        if (metric != null) {
                            metric.bounds.height()
                        } else 0
                    } else {
                        val display = resultX?.getDefaultDisplay()
                        val size = android.graphics.Point()
                        display?.getRealSize(size)
                        size.y
                    }
                } else 0
            // Height outside the visible frame, which includes the status bar and any keyboard.
            val diffHeight = (deviceHeight ?: 0) - diff

            val metric2 = (SubInitManager.appContext?.getSystemService(android.content.Context.WINDOW_SERVICE) as android.view.WindowManager)
            // Reads the status bar inset on API 30+, or the system status_bar_height dimen below
            // that; a missing resource gives 0.
            val statusBarHeight: Int = if (android.os.Build.VERSION.SDK_INT >= 30) {
                val windowMetrics: WindowMetrics? = metric2?.getCurrentWindowMetrics()
                if (windowMetrics != null) {
                    windowMetrics.windowInsets.getInsetsIgnoringVisibility(android.view.WindowInsets.Type.statusBars()).top
                } else {
                    0
                }
            } else {
                var result = 0
                val resources = android.content.res.Resources.getSystem()
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result = resources.getDimensionPixelSize(resourceId)
                }
                result
            }

            // Example: deviceHeight 2400, frame 1400, status bar 80 gives 2400 - 1400 - 80 = 920.
            // With no keyboard the frame is 2320, giving 0.
            val visibleDisplayHeightSize = diffHeight - statusBarHeight
            // For example, 600 when deviceHeight is 2400.
            val aspectRatio = (deviceHeight ?: 0) / 4

            // The keyboard counts as shown only when it hides more than a quarter of the screen
            if (visibleDisplayHeightSize > aspectRatio) {
                // For the 920 case above, 920 > 600, so the height becomes 2400 - 920 = 1480.
                layoutParams!!.height = (deviceHeight ?: 0) - visibleDisplayHeightSize
            } else {
                // With no keyboard, the 0 case, the view gets the full 2400.
                layoutParams!!.height = (deviceHeight ?: 0)
            }

            view.requestLayout()
            // Stores the new frame height so the next callback compares against it.
            owner.mLastHeight = diff
        }
    }
}
