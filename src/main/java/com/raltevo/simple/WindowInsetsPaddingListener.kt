/*
 * Sizes targetView to the top system inset and pads the fragment's list to clear it. The top
 * padding is that height plus 44dp, and the bottom padding is 56% of the screen width plus 28dp.
 * The insets are returned unconsumed.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

class WindowInsetsPaddingListener(val targetView: View, val fragment: SimultaneousTranslationFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
        params.height = windowInsets.systemWindowInsetTop
        fragment.context?.let {
            // For example, a 1000 px wide screen gives 560 px plus 28dp, truncated by toInt.
            val bottomHeight = DensityUtil.getScreenWidth(it) * 0.56f + DensityUtil.dpToPx(28.0f)
            val topViewHeight = params.height + DensityUtil.dpToPx(44.0f)
            fragment.binding?.recyclerView?.setPadding(0, topViewHeight, 0, bottomHeight.toInt())
        }
        targetView.layoutParams = params
        return windowInsets
    }
}
