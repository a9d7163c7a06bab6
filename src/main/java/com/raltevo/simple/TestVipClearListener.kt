package com.raltevo.simple

import android.view.View
import com.base.subscribe.PaySdkManager
import com.alvolor.android.menu.module.setting.AboutUsActivity

/**
 * Confirm of the about screen's already-VIP dialog (moved out of ClickRouter, its position 8).
 */
class TestVipClearListener(private val activity: AboutUsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        PaySdkManager.clearTestVip(TestVipClearCallback(activity))
    }
}
