/*
 * Serves one target either as a window-insets listener or as an activity-result callback, with
 * type choosing the insets behavior. Type 1 pads the complaints report root layout below the
 * system bars, and any other type sizes the about screen's top view to the top inset. As a result
 * callback, target is treated as a function and called with the result.
 */
package com.raltevo.simple

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity
import com.alvolor.android.menu.module.setting.SetAboutActivity

class InsetsAndResultListener(
    private val target: Any,
    private val type: Int
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (type) {
            1 -> {
                // When type is 1, target must be this activity, or the cast throws
                // ClassCastException.
                val activity = target as ComplaintsReportActivity
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val binding = activity.binding as LayoutDataBinding?
                val rootLayout = binding?.rootLayout
                if (rootLayout != null) {
                    // Example: if dpToPx(12f) gives 36 and the top inset is 72 px, the top padding
                    // becomes 108, while the other sides keep their current padding.
                    val topPadding = DensityUtil.dpToPx(12f) + statusBarInsets.top
                    rootLayout.setPadding(
                        rootLayout.paddingLeft,
                        topPadding,
                        rootLayout.paddingRight,
                        rootLayout.paddingBottom
                    )
                }
                return insets
            }
            else -> {
                val activity = target as SetAboutActivity
                val binding = activity.binding as ActivitySetAboutBinding?
                val topView = binding?.topView
                if (topView != null) {
                    val layoutParams = topView.layoutParams
                    layoutParams.height = insets.systemWindowInsetTop
                    topView.layoutParams = layoutParams
                }
                insets
            }
        }
    }
    override fun onActivityResult(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }
}
