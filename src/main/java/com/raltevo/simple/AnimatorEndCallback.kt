/*
 * Adapts the end of an animation into a call to the runner; start, repeat and cancel events do
 * nothing here.
 */
package com.raltevo.simple

import android.animation.Animator

class AnimatorEndCallback(private val callback: DelayedActionRunner) : Animator.AnimatorListener {
    override fun onAnimationEnd(p0: Animator) {
        callback.invoke()
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

    override fun onAnimationStart(p0: Animator) {
    }
}
