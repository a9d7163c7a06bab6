/*
 * Lottie view that draws every font an animation asks for with the system default bold typeface.
 */
package com.alvolor.android.menu.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.FontAssetDelegate

class HomeRedLottieView : LottieAnimationView {
    constructor(context: Context?) : super(context)
    override fun setComposition(composition: LottieComposition) {
        super.setComposition(composition)
        // The delegate is set again each time a composition is assigned, after the parent has
        // applied the composition.
        setFontAssetDelegate(HomeRedLottieBoldFontDelegate())
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    class HomeRedLottieBoldFontDelegate : FontAssetDelegate() {
        // The family name is ignored, so every font lookup returns the same bold typeface.
        override fun fetchFont(family: String?): Typeface {
            return Typeface.DEFAULT_BOLD
        }
    }
}
