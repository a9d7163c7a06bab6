/*
 * On click, sets DetainmentManager.detainShown to true and hides the SettingFragment's card
 * container; the flag is set even when binding is null.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment
import kotlin.Unit
import kotlin.jvm.functions.Function1

class HideBannerClickLambda(private val fragment: SettingFragment) : Function1<View, Unit> {
    override fun invoke(its: View) {
        DetainmentManager.detainShown = true
        fragment.binding?.cardContainer?.visibility = View.GONE
    }
}
