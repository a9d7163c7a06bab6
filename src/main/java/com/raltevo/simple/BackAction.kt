package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.login.WxLoginActivity

/**
 * The WeChat login page's back arrow: closes the page.
 */
class BackAction(private val activity: WxLoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
