/*
 * Click handler that calls HomeTextTranslationFragment.openVipOrPurchase for its fragment with
 * "home_banner", ignoring the clicked view.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

class BannerClickAction(private val fragment: HomeTextTranslationFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        HomeTextTranslationFragment.openVipOrPurchase(fragment, "home_banner")
    }
}
