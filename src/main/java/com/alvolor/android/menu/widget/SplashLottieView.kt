package com.alvolor.android.menu.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.tools.pay.R
import com.raltevo.simple.AnimationComposition
import com.raltevo.simple.LottieFontAssetDelegate
import com.raltevo.simple.LottieTextDelegate

class SplashLottieView : LottieAnimationView {
    constructor(context: Context?) : super(context)
    /**
     * The font and text delegates are set again after every composition is applied.
     */
    override fun setComposition(composition: AnimationComposition) {
        super.setComposition(composition)
        setFontAssetDelegate(SplashLottieBoldFontDelegate())
        // Text layers whose content matches this exact string are shown as the app name from
        // resources instead.
        val textDelegate = LottieTextDelegate(this).apply {
            val name = this@SplashLottieView.context.getString(R.string.app_name)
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
    class SplashLottieBoldFontDelegate : LottieFontAssetDelegate() {
        override fun fetchFont(family: String?): Typeface {
            return Typeface.DEFAULT_BOLD
        }
    }
}
