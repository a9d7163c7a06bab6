package com.base.subscribe.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The animated subscribe button of the single-product page; it is a plain Lottie view.
 */
class SubLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs)
