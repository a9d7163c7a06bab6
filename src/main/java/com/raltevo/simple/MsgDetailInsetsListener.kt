/*
 * Pads the message screen's root by the status-bar height on each insets pass and keeps its other
 * padding.
 */
package com.raltevo.simple

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.alvolor.android.menu.module.notice.detail.MsgDetailActivity

/** Keeps the message screen below the status bar. */
class MsgDetailInsetsListener(
    private val activity: MsgDetailActivity,
    private val root: View,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pads root, not the view v the insets arrived on.
        root.setPadding(root.paddingLeft, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, root.paddingRight, root.paddingBottom)
        // Returned unconsumed, so child views still receive the same insets.
        return insets
    }
}
