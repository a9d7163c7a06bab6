/*
 * A click callback that starts NoticeCenterActivity from the settings fragment's host activity.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * The settings notice row: opens the notice centre.
 */
class LanguageRowClickAction(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // A detached fragment has no activity, so such a tap starts nothing.
        fragment.activity?.apply {
            startActivity(Intent(this, NoticeCenterActivity::class.java))
        }
    }
}
