/*
 * A window-insets listener that sets the given ConstraintLayout's top margin to the system window
 * top inset, then passes the same insets object on unchanged.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TopInsetPadder(
    private val view: ConstraintLayout,
    private val type: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Type 0 and every other type run the same steps.
        return when (type) {
            0 -> {
                // The cast throws if the view's layout params are not MarginLayoutParams;
                // assigning them back below asks the view for a new layout.
                val context = view.layoutParams as ViewGroup.MarginLayoutParams
                context.topMargin = insets.systemWindowInsetTop
                view.layoutParams = context
                insets
            }
            else -> {
                val context = view.layoutParams as ViewGroup.MarginLayoutParams

                context.topMargin = insets.systemWindowInsetTop
                view.layoutParams = context
                insets
            }
        }
    }
}
