/*
 * Lottie view for the splash animation that renders text layers in the default bold typeface and
 * puts the app name into them. Each time a composition is assigned, it installs a font delegate
 * and a text delegate.
 */
package com.alvolor.android.menu.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.alvolor.android.menu.R
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.TextDelegate

class SplashLottieView : LottieAnimationView {
    constructor(context: Context?) : super(context)
    override fun setComposition(composition: LottieComposition) {
        super.setComposition(composition)
        setFontAssetDelegate(SplashLottieBoldFontDelegate())
        // The text delegate is created against this view and is replaced whenever a new
        // composition is set.
        val textDelegate = TextDelegate(this).apply {
            val name = this@SplashLottieView.context.getString(R.string.app_name)
            // Text layers whose content equals the escaped string are shown with the app name from
            // resources instead.
            setText("\u4f60\u597d\u7ffb\u8bd1\u541b", name)
        }
        setTextDelegate(textDelegate)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    class SplashLottieBoldFontDelegate : FontAssetDelegate() {
        // Every font family the animation asks for resolves to the system bold typeface.
        override fun fetchFont(family: String?): Typeface {
            return Typeface.DEFAULT_BOLD
        }
    }
}
