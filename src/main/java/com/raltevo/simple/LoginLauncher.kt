/*
 * Opens the phone login screen with is_show_ali_login set to false and the given open type, and
 * does nothing when the activity is null.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import com.jywell.phonelogin.page.PlNoteLoginActivity

object LoginLauncher {
    fun openLogin(activity: Activity?, openType: String = "dire_open") {
        activity?.let {
            val intent = Intent(it, PlNoteLoginActivity::class.java)
            intent.putExtra("is_show_ali_login", false)
            intent.putExtra("open_type", openType)
            it.startActivity(intent)
        }
    }
}
