/*
 * Clickable span that passes the given color to its base span and forwards each click to
 * clickPrivacy on the activity.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity

/**
 * 隐私政策点击 Span：点击时调用 clickPrivacy()。
 */
internal class PrivacyClickSpan(private val activity: ALiLoginActivity, color: Int) : ColoredClickableSpan(color) {

    override fun onClick(view: View) {
        activity.clickPrivacy()
    }
}
