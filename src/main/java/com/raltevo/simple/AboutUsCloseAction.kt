/*
 * A (View) -> Unit callback that finishes the held AboutUsActivity and ignores the view it
 * receives.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.AboutUsActivity

class AboutUsCloseAction(private val activity: AboutUsActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}
