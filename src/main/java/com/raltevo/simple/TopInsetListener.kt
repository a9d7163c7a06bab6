/*
 * Sets the view's top margin to the top inset from the window insets and returns the insets
 * unchanged. Kinds 0 and 1 read systemWindowInsetTop, which covers all system windows at the top.
 * Any other kind reads only the statusBars inset type. The view's layout params must be margin
 * params, or the cast throws.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TopInsetListener(
    val view: ConstraintLayout,
    val kind: Int,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                val statusBarHeight = insets.systemWindowInsetTop
                val layoutParams = view.layoutParams
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin =  statusBarHeight
                // Assigning layoutParams again makes the view request a layout, so the new margin
                // takes effect.
                view.layoutParams = marginLayoutParams
            }
            1 -> {
                val statusBarHeight = insets.systemWindowInsetTop
                val layoutParams = view.layoutParams
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = statusBarHeight
                view.layoutParams = marginLayoutParams
            }
            else -> {
                // For example, a 24 px status bar gives a top margin of 24 px whatever other
                // system bars report.
                val typeMask = WindowInsetsCompat.Type.statusBars()
                val top = insets.getInsets(typeMask).top
                val layoutParams = view.layoutParams
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = top
                view.layoutParams = marginLayoutParams
            }
        }
        // The insets go back untouched for further dispatch.
        return insets
    }
}
