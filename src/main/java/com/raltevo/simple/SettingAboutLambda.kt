/*
 * Click handler that opens the about screen from the settings fragment's activity; if the fragment
 * has no activity, requireActivity throws and the click is silently ignored.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.setting.SetAboutActivity
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingAboutLambda(
    private val fragment: SettingFragment
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        try {
            val activity = fragment.requireActivity()
            activity.startActivity(Intent(activity, SetAboutActivity::class.java))
        } catch (ignored: Exception) {
            // Exception ignored
        }
    }
}
