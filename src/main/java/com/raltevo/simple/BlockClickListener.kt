package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * A click listener shared by screens: kind picks the action and the type target is cast to.
 */
class BlockClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The text history's clear button asks first; ClickHandler kind 4 clears.
            7 -> {
                val activity = target as TextTranslationHistoryActivity
                val dialog = SimpleTitleDialog()
                dialog.setTitle(activity.getString(R.string.history_clear_message))
                dialog.clickListener = ClickHandler(activity, 4)
                dialog.showIn(activity)
            }
            // The settings VIP card opens the VIP status or product page.
            9 -> (target as SettingFragment).openVipPage()
        }
    }
}
