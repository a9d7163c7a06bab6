/*
 * Click handler that opens the about-us screen, and does nothing when the fragment has no context,
 * for example when it is detached.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.SettingFragment

class OpenAboutUsAction(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.context?.let { ctx ->
            ctx.startActivity(Intent(ctx, AboutUsActivity::class.java))
        }
    }
}
