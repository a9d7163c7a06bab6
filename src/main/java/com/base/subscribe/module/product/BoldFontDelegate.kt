/*
 * Makes Lottie draw text in every requested font family, including null, with the default bold
 * typeface.
 */
package com.base.subscribe.module.product

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

internal class BoldFontDelegate : FontAssetDelegate() {
    override fun fetchFont(fontFamily: String?): Typeface {
        return Typeface.DEFAULT_BOLD
    }

}
