/*
 * Scrolls the swipe menu layout horizontally to each animated Int value while keeping the vertical
 * scroll at zero.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import com.alvolor.android.menu.widget.SwipeMenuLayout

class SwipeScrollListener(
    private val swipeMenuLayout1: SwipeMenuLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        swipeMenuLayout1.scrollTo(animation.animatedValue as Int, 0)
    }
}
