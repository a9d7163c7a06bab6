package com.raltevo.simple

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.base.subscribe.module.web.WebClientActivity

/**
 * The member notice's VIP service agreement link; the renewal agreement's is
 * MemberProtocolClickListener.
 */
class MemberLinkSpan(
    private val dialog: MemberNoticeDialog,
    color: Int
) : ColoredClickableSpan(color) {
    override fun onClick(v: View) {
        WebClientActivity.start(
            dialog.context,
            dialog.vipServiceProtocol,
            dialog.context.getString(R.string.string_protocol_vip_service)
        )
    }
}
