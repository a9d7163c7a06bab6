/*
 * Produces a result for one of three owners, picked by index. Case 0 finishes the activity hosting
 * a SingleProductFragment. Case 1 inflates the member notice layout and builds a
 * MemberNoticeDialogBinding. Case 2 inflates the auto-renewal notice layout and builds an
 * AutoRenewalNoticeDialogBinding. Any other index returns null. The owner is cast to the type that
 * matches its index, so a wrong owner for an index throws ClassCastException.
 */
package com.raltevo.simple

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
import com.base.subscribe.module.product.dialog.MemberNoticeDialog

/**
 * owner is typed only as View.OnCreateContextMenuListener so that a fragment or either dialog can
 * be passed. The real type must agree with index.
 */
class NoticeBindingFactory(
    private val owner: View.OnCreateContextMenuListener,
    private val index: Int
) : () -> Any? {

    /**
     * Callers must cast the result themselves: Unit for case 0, a binding for cases 1 and 2, null
     * otherwise.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // case 0: fragment.requireActivity().finish()
                val fragment = owner as SingleProductFragment
                // finish() returns Unit, so this branch yields Unit rather than a binding.
                fragment.requireActivity().finish()
            }
            1 -> {
                // case 1: bind MemberNoticeDialog
                val dialog = owner as MemberNoticeDialog
                // A null root with attachToRoot false returns an unattached view, and no parent
                // layout params are applied. The dialog must set it as content itself.
                val view = dialog.layoutInflater.inflate(R.layout.dialog_member_notice, null, false)
                val containerId = R.id.container
                // Each required child is looked up in turn, and the first missing one aborts the
                // build. A binding is therefore returned only when every view exists.
                val container = ViewBindings.findChildViewById<ConstraintLayout>(view, containerId)
                if (container == null) {
                    // getResourceName turns the numeric ID into its readable resource name, so the
                    // error names the missing view.
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(containerId)}")
                }
                val ivCloseId = R.id.iv_close
                val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, ivCloseId)
                if (ivClose == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivCloseId)}")
                }
                val titleId = R.id.title
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, titleId)
                if (title == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(titleId)}")
                }
                val tvGoPayId = R.id.tvGoPay
                val tvGoPay = ViewBindings.findChildViewById<AppCompatTextView>(view, tvGoPayId)
                if (tvGoPay == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvGoPayId)}")
                }
                val tvInfoId = R.id.tvMemberNoticeInfo
                val tvInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, tvInfoId)
                if (tvInfo == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvInfoId)}")
                }
                // The layout's root is cast to ConstraintLayout, so if the root element of
                // dialog_member_notice is any other type, this throws ClassCastException.
                MemberNoticeDialogBinding(
                    ivClose,
                    title,
                    tvGoPay,
                    tvInfo,
                    view as ConstraintLayout,
                    container
                )
            }
            // Checks the same way as case 1, in the order confirm, content, msg, title. The root
            // is also cast to ConstraintLayout.
            2 -> {
                // case 2: bind AutoRenewalNoticeDialog
                val dialog = owner as AutoRenewalNoticeDialog
                val view = dialog.layoutInflater.inflate(R.layout.dialog_auto_renewal_notice, null, false)
                val confirmId = R.id.confirm
                val confirm = ViewBindings.findChildViewById<AppCompatTextView>(view, confirmId)
                if (confirm == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(confirmId)}")
                }
                val contentId = R.id.content
                val content = ViewBindings.findChildViewById<LinearLayout>(view, contentId)
                if (content == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(contentId)}")
                }
                val msgId = R.id.msg
                val msg = ViewBindings.findChildViewById<AppCompatTextView>(view, msgId)
                if (msg == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(msgId)}")
                }
                val titleId = R.id.title
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, titleId)
                if (title == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(titleId)}")
                }
                // The arguments are positional, so their order must match the constructor of
                // AutoRenewalNoticeDialogBinding.
                AutoRenewalNoticeDialogBinding(
                    view as ConstraintLayout,
                    confirm,
                    content,
                    msg,
                    title
                )
            }
            else -> null
        }
    }
}
