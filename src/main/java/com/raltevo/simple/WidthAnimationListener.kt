/*
 * On each animation frame, sets a frame's width in dp from the animated float. It also switches
 * visibility at the end values: the frame becomes visible at exactly 23 when keepVisible, and gone
 * at exactly 0 when not.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

internal class WidthAnimationListener(
    private val keepVisible: Boolean,
    private val frame: FrameLayout,
    private val layoutParams: ViewGroup.LayoutParams?,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        // Exact float equality is used, so only frames whose value is exactly 23 or 0 change
        // visibility.
        val animatingToVisible = value == 23f
        if (animatingToVisible) {
            if (keepVisible) frame.visibility = View.VISIBLE
        } else {
            if (value == 0f && !keepVisible) frame.visibility = View.GONE
        }
        layoutParams?.width = DensityUtil.dpToPx(value)
        frame.layoutParams = layoutParams
    }
}
