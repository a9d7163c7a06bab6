/*
 * Protocol dialog that shows one formatted sentence containing a VIP protocol title and a renewal
 * policy title, each made tappable by its own span. onViewCreated builds the text. onCreateDialog
 * sizes the window to full width, a fixed height from a dimen and 26-dimen side padding, and stops
 * outside touches from closing it.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.base.subscribe.base.SubBaseProtocolDialog

class PrivacyProtocolDialog : SubBaseProtocolDialog() {
    var binding: PrivacyProtocolBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrivacyProtocolBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.apply {
            val protocol = getString(R.string.ts_multiple_vip_protocol)
            val privacy = getString(R.string.ts_renew_policy)
            // The format string receives protocol then privacy. The spans below find each title by
            // its first occurrence in the result.
            val content = getString(R.string.vip_service_protocol_tips_msg, protocol, privacy)
            val spannableString = SpannableString(content)
            val firstIndex = content.indexOf(privacy)
            val secondIndex = content.indexOf(protocol)
            // For example, privacy found at index 30 with length 14 gets a span from 30 up to 44,
            // with the end exclusive.
            spannableString.setSpan(RenewPolicySpan(this@PrivacyProtocolDialog), firstIndex, firstIndex + privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(VipProtocolSpan(this@PrivacyProtocolDialog), secondIndex, secondIndex + protocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A transparent highlight keeps a tapped span from showing a coloured background.
            binding?.protocolText?.highlightColor = ContextCompat.getColor(this, R.color.transparent)
            binding?.protocolText?.text = spannableString
            // LinkMovementMethod routes taps on the text to the clickable spans set on it.
            binding?.protocolText?.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setDimAmount(0.8f)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.height = dialog.context.resources.getDimensionPixelSize(R.dimen.privacy_protocol_dialog_height)
        dialog.window?.decorView?.setPadding(
            dialog.context.resources.getDimensionPixelSize(R.dimen.dimen_26),
            0,
            dialog.context.resources.getDimensionPixelSize(R.dimen.dimen_26),
            0
        )
        return dialog
    }
}
