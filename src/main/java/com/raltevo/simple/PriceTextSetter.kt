/*
 * Fills the member notice dialog's info text with the price, the renewal period and two agreement
 * titles, and makes each title a clickable span.
 */
package com.raltevo.simple

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.base.subscribe.module.product.dialog.MemberNoticeDialog

class PriceTextSetter(
    private val dialog: MemberNoticeDialog,
) : (String) -> Unit {
    override fun invoke(price: String) {
        // Each title is wrapped in 《》, so the exact bracketed string can be found again in the
        // formatted text.
        val privacy = "《${dialog.context.getString(com.base.subscribe.R.string.string_protocol_vip_service)}》"
        val protocol = "《${dialog.context.getString(com.base.subscribe.R.string.string_protocol_renewal)}》"
        // The format string's placeholders take the price, the renewal period, the service title
        // and the renewal title, in that order.
        val text = dialog.context.getString(
            com.base.subscribe.R.string.str_member_notice_bottom,
            price,
            dialog.product.renewalPeriod,
            privacy,
            protocol
        )
        val spannable = SpannableString(text)
        // indexOf returns the first match. If a title were missing from the formatted text, the
        // index would be -1 and setSpan would throw.
        val protocolIndex = text.indexOf(protocol)
        val privacyIndex = text.indexOf(privacy)
        spannable.setSpan(
            MemberProtocolClickListener(dialog, dialog.noticeType),
            protocolIndex,
            protocolIndex + protocol.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            MemberLinkSpan(dialog, dialog.noticeType),
            privacyIndex,
            privacyIndex + privacy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight color hides the tap highlight on the spans.
        dialog.viewBinding.tvInfo.highlightColor =
            ContextCompat.getColor(dialog.context, com.base.subscribe.R.color.transparent)
        dialog.viewBinding.tvInfo.text = spannable
        // LinkMovementMethod passes taps on the text to its clickable spans.
        dialog.viewBinding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
    }
}
