/*
 * Clickable span in the member notice dialog whose tap opens the renewal protocol URL in
 * WebClientActivity, titled with the renewal protocol string; the color goes to
 * ColoredClickableSpan.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.base.subscribe.module.web.WebClientActivity

/**
 * 会员协议链接点击监听器
 */
class MemberProtocolClickListener(
    private val dialog: MemberNoticeDialog,
    color: Int
) : ColoredClickableSpan(color) {
    override fun onClick(v: View) {
        // 直接启动Web页面
        WebClientActivity.start(
            dialog.context,
            dialog.renewalProtocolUrl,
            dialog.context.getString(R.string.string_protocol_renewal)
        )
    }
}
