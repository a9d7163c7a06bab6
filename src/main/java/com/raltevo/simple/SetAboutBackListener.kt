package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SetAboutActivity

/**
 * The about settings screen's back icon.
 */
class SetAboutBackListener(private val activity: SetAboutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
