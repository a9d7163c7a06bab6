/*
 * Window insets listener that sets a view's height to the top system window inset and returns the
 * insets unconsumed. Every mode value runs the same steps.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TopInsetHeightListener(
    private val mode: Int,
    private val view: View
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(p0: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                // The view resized is the one from the constructor, not p0. The cast fails unless
                // its layout params are MarginLayoutParams. Example: a 72px top inset makes the
                // view 72px tall.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.height = insets.systemWindowInsetTop
                view.layoutParams = params
            }
            1 -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.height = insets.systemWindowInsetTop
                view.layoutParams = params
            }
            else-> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.height = insets.systemWindowInsetTop
                view.layoutParams = params
            }
        }

        return insets
    }
}
