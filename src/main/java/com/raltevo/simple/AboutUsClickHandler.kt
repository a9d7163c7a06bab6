package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.SetAboutActivity

/**
 * The "about us" row of the about settings screen.
 */
class AboutUsClickHandler(private val activity: SetAboutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, AboutUsActivity::class.java))
    }
}
