/*
 * Hides the host activity's bottom bar when the text fragment scrolls down and shows it again on
 * scroll up, sliding it by its own height over one second. animating blocks a new slide until the
 * current one ends, and lastScrollDelta makes a scroll step equal to the previous one do nothing.
 */
package com.raltevo.simple

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.widget.NestedScrollView
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

class ScrollToggleListener(val fragment: HomeTextTranslationFragment) : NestedScrollView.OnScrollChangeListener {

    /**
     * Updated on every call, so only a change in delta can start a slide.
     */
    var lastScrollDelta = 0
    /**
     * Cleared only in onAnimationEnd.
     */
    var animating = false

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
        // Positive when scrollY grew, that is, when the content scrolled down.
        val delta = scrollY - oldY
        // Throws if the fragment is not attached to a MainActivity.
        val mainActivity = fragment.activity as MainActivity
        val bottomBarView = mainActivity.binding?.bottomBar

        when {
            // 向下滑，隐藏底部栏
            !animating && delta != lastScrollDelta && delta > 0 -> if (bottomBarView != null && bottomBarView.visibility == View.VISIBLE) {
                // The bar slides from 0 to its height, then becomes GONE when the slide ends.
                animating = true
                val heightFloat = AppContext.context.resources.getDimension(R.dimen.bottom_bar_height)
                val animator = ObjectAnimator.ofFloat(bottomBarView, "translationY", 0f, heightFloat)
                animator.duration = 1000L
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                        bottomBarView.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                animator.start()
            }
            // 向上滑，显示底部栏
            !animating && delta != lastScrollDelta && delta < 0 -> if (bottomBarView != null && bottomBarView.visibility != View.VISIBLE) {
                animating = true
                // Made visible first so that the slide from its height back to 0 is drawn.
                bottomBarView.visibility = View.VISIBLE
                val heightFloat = AppContext.context.resources.getDimension(R.dimen.bottom_bar_height)
                val animator = ObjectAnimator.ofFloat(bottomBarView, "translationY", heightFloat, 0f)
                animator.duration = 1000L
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                animator.start()
            }
        }

        lastScrollDelta = delta
    }
}
