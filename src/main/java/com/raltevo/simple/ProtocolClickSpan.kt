/*
 * On click, starts WebClientActivity with the dialog's context and userProtocolUrl, plus the
 * str_user_protocol string resolved through that same context as the third argument.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.LoginAlterDialog
import com.base.subscribe.module.web.WebClientActivity

/**
 * 协议点击 Span：点击跳转用户协议网页。
 */
internal class ProtocolClickSpan(
    private val dialog: LoginAlterDialog
) : ColoredClickableSpan() {

    override fun onClick(view: View) {
        WebClientActivity.start(
            dialog.context,
            dialog.userProtocolUrl,
            dialog.context.getString(R.string.str_user_protocol)
        )
    }
}
