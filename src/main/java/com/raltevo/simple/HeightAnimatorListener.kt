/*
 * Resizes the result panel's secondScrollView from an int ValueAnimator: each frame writes the
 * animated height into the held layout params and reassigns them so the view lays out again. When
 * a frame equals targetHeight and animateTextOnComplete is true, revealAfterDelay runs in the
 * fragment's lifecycleScope.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import kotlinx.coroutines.launch

class HeightAnimatorListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val binding: ResultPanelBinding,
    private val targetHeight: Int,
    private val animateTextOnComplete: Boolean,
    private val homeTextTranslationFragment: HomeTextTranslationFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as Int
        layoutParams.height = height
        binding.secondScrollView.layoutParams = layoutParams
        if (height == targetHeight && animateTextOnComplete) {
            homeTextTranslationFragment.lifecycleScope.launch {
                homeTextTranslationFragment.revealAfterDelay()
            }
        }
    }
}
