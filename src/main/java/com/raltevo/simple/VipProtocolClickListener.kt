/*
 * Clickable span that, when clicked, passes the dialog's vipServiceProtocol and the VIP service
 * protocol title string to WebClientCompanion.start, and skips the call when the protocol is
 * blank.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.helper.SubRenewalNoticeDialog

class VipProtocolClickListener(val dialog: SubRenewalNoticeDialog) : ColoredClickableSpan() {

    override fun onClick(widget: View) {
        val vipServiceProtocol = dialog.vipServiceProtocol
        val title = dialog.context.getString(R.string.string_protocol_vip_service)
        if (!vipServiceProtocol.isBlank()) {
            WebClientCompanion.start(
                dialog.context,
                vipServiceProtocol,
                title
            )
        }
    }
}
