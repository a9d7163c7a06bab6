package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.collect.HomeCollectActivity
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * The settings collect row (moved out of LoginAndSubClickRouter, its kind 6).
 */
class HistoryRowClickAction(private val self: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // activity is null when the fragment is detached, and then no navigation happens.
        self.activity?.apply {
            startActivity(Intent(this, HomeCollectActivity::class.java))
        }
    }
}
