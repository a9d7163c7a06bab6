/*
 * Waits for the first voice clip to finish, then switches the fragment's Lottie view to a second
 * clip that loops without end.
 */
package com.raltevo.simple

import android.animation.ValueAnimator

import com.airbnb.lottie.LottieDrawable
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

class LottieUpdateListener(private val fragment: SimultaneousTranslationFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fragment = this.fragment
        // Acts only when the fraction reaches 1 while the fragment is attached, and clears all
        // update listeners first so this one stops firing on the looping clip.
        if (animation.animatedFraction == 1f && fragment.activity != null) {
            fragment.binding?.voiceAnim?.removeAllUpdateListeners()
            fragment.binding?.voiceAnim?.setAnimation("lottie_voice_xx2.json")
            fragment.binding?.voiceAnim?.repeatCount = LottieDrawable.INFINITE
            fragment.binding?.voiceAnim?.playAnimation()
        }
    }

}
