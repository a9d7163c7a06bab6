/*
 * Insets listener in which every type takes one branch: it casts the fragment to
 * HomeTextTranslationFragment and target to ConstraintLayout, throwing ClassCastException on a
 * mismatch, then sets the margin from the status-bar inset.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

/**
 * Sets target's top margin to the status-bar height.
 */
class WindowInsetsListener(
    private val fragment: Fragment,
    private val target: Any,
    private val type: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (type) {
            else -> {
                fragment as HomeTextTranslationFragment
                val rootView = target as ConstraintLayout
                val ZERO = HomeTextTranslationFragment.STATE_EMPTY
                var statusH = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                if (statusH == 0) {
                    // A zero inset, as when no status bar is reported, falls back to 48 dp
                    // converted by DensityUtil.
                    statusH = DensityUtil.dpToPx(48f)
                }
                val lp = rootView.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = statusH
                rootView.layoutParams = lp
                // Insets are returned unchanged, so they are not consumed here.
                return insets
            }
        }
    }
}
