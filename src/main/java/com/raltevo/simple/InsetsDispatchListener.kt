/*
 * Insets listener with two modes. Mode 0 hands the work to ALiLoginActivity.applyWindowInsets and
 * returns its result. Any other mode sizes targetView to the top system inset and passes the
 * insets on unchanged.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.base.subscribe.module.login.ALiLoginActivity

class InsetsDispatchListener(
    val targetView: View,
    val mode: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                return ALiLoginActivity.applyWindowInsets(targetView, view, insets)
            }

            else -> targetView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // For example, a 72px status bar gives targetView a height of 72px.
                height = insets.systemWindowInsetTop
            }
        }
        return insets
    }
}
