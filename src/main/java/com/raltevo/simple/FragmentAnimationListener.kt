/*
 * Pauses the fragment's loading animation once the animated value passes 0.75 while the fragment
 * still has no result. A null animated value counts as 0.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import com.alvolor.android.menu.module.document.DocumentTransFragment

class FragmentAnimationListener(
    private val fragment: DocumentTransFragment,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if ((animation.animatedValue as Float?
                ?: 0f) > 0.75 && !fragment.hasResult
        ) {
            fragment.binding?.loadingAnimation?.pauseAnimation()
        }
    }

}
