/*
 * Starts the logout activity from the about screen without finishing it, so pressing back returns
 * there.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.LogoutActivity

/**
 * The about screen's sixth link: account cancellation.
 */
class SixthLinkClickAction(private val activity: AboutUsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, LogoutActivity::class.java))
    }
}
