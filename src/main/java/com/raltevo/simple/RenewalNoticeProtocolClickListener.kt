/*
 * Text span for the renewal notice dialog. A tap opens WebClientActivity with the dialog's renewal
 * protocol URL and the localized protocol title.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.helper.SubRenewalNoticeDialog
import com.base.subscribe.module.web.WebClientActivity

class RenewalNoticeProtocolClickListener(
    private val dialog: SubRenewalNoticeDialog
) : ColoredClickableSpan() {

    override fun onClick(widget: View) {
        val protocolUrl = dialog.vipRenewalProtocol
        val title = dialog.context.getString(R.string.string_protocol_renewal)
        // A blank URL makes the tap do nothing.
        if (protocolUrl.isNotBlank()) {
            WebClientActivity.start(dialog.context, protocolUrl, title)
        }
    }
}
