/*
 * Drives a SwipeMenuLayout's horizontal scroll from an animator. Each frame scrolls to the
 * animated Int x with y fixed at 0, and a non-Int value throws ClassCastException.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import com.alvolor.android.menu.widget.SwipeMenuLayout

class SwipeScrollUpdateListener(val mRiskOptions: SwipeMenuLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val layout = mRiskOptions
        val animatedValue = animator.animatedValue
        val x = animatedValue as Int
        layout.scrollTo(x, 0)
    }
}
