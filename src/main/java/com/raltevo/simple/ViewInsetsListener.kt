/*
 * Fits layout to the status bar whenever window insets arrive, choosing the adjustment by kind,
 * and hands the insets back unchanged in both cases.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

/**
 * Window insets listener, selected by kind.
 */
class ViewInsetsListener(@JvmField val target: Any, @JvmField val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            2 -> {
                // A status-bar top inset of 0 falls back to 48dp converted to pixels, so the
                // camera fragment's top card still gets top padding.
                val statusBarHeight = if (insets.getInsets(WindowInsetsCompat.Type.statusBars()).top == 0) ScreenUtils.dp2px(48f) else insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // 顶部内容适配状态栏
                (target as CameraTranslationFragment).binding?.topCard?.setPadding(0, statusBarHeight, 0, 0)
                return insets
            }
            else -> {
                // 状态栏背景高度适配
                val layoutParams = (target as View).layoutParams as ViewGroup.MarginLayoutParams
                // Any kind other than 2 treats target as a view and sets its height to the top
                // system window inset.
                layoutParams.height = insets.systemWindowInsetTop
                (target as View).layoutParams = layoutParams
                return insets
            }
        }
    }
}
