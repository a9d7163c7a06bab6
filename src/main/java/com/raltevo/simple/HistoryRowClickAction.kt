package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * The settings collect row (moved out of LoginAndSubClickRouter, its kind 6).
 */
class HistoryRowClickAction(private val self: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        LoginAndSubClickRouter(self, 6).onClick(view)
    }
}
