package com.raltevo.simple

import android.animation.ValueAnimator

import com.airbnb.lottie.LottieDrawable
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

class LottieUpdateListener(private val fragment: SimultaneousTranslationFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fragment = this.fragment
        if (animation.animatedFraction == 1f && fragment.activity != null) {
            fragment.paddingHolder?.lottieView?.removeAllUpdateListeners()
            fragment.paddingHolder?.lottieView?.setAnimation("lottie_voice_xx2.json")
            fragment.paddingHolder?.lottieView?.repeatCount = LottieDrawable.INFINITE
            fragment.paddingHolder?.lottieView?.playAnimation()
        }
    }

}
