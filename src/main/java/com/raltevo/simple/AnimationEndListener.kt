/*
 * Invokes the DelayedActionRunner whenever an observed Animator ends, also after a cancel, since
 * Animator reports end after cancel; start, cancel and repeat callbacks do nothing.
 */
package com.raltevo.simple

import android.animation.Animator

/**
 * 动画监听器，该类实现了动画监听接口
 * @property callback DelayedActionRunner
 */
class AnimationEndListener(val callback: DelayedActionRunner) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        callback.invoke()
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
