package com.raltevo.simple

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
//waits import com.base.subscribe.module.product.SingleProductFragment
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog
//waits import com.base.subscribe.module.product.dialog.MemberNoticeDialog

/**
 * Each index casts owner to a different type, so an owner that doesn't match its index throws
 * ClassCastException.
 */
class NoticeBindingFactory(
    private val owner: View.OnCreateContextMenuListener,
    private val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
//waits             // Returns Unit, the result of finish().
//waits             0 -> {
//waits                 // case 0: fragment.requireActivity().finish()
//waits                 val fragment = owner as SingleProductFragment
//waits                 fragment.requireActivity().finish()
//waits             }
//waits             1 -> {
//waits                 // case 1: bind MemberNoticeDialog
//waits                 val dialog = owner as MemberNoticeDialog
//waits                 // Inflated with no parent, so the root's XML layout params are not applied.
//waits                 val view = dialog.layoutInflater.inflate(R.layout.dialog_member_notice, null, false)
//waits                 val containerId = R.id.container
//waits                 val container = ViewBindings.findChildViewById<ConstraintLayout>(view, containerId)
//waits                 // Each required child is checked in order. The first one missing throws with its
//waits                 // resource name, and the rest are not checked.
//waits                 if (container == null) {
//waits                     throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(containerId)}")
//waits                 }
//waits                 val ivCloseId = R.id.iv_close
//waits                 val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, ivCloseId)
//waits                 if (ivClose == null) {
//waits                     throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivCloseId)}")
//waits                 }
//waits                 val titleId = R.id.title
//waits                 val title = ViewBindings.findChildViewById<AppCompatTextView>(view, titleId)
//waits                 if (title == null) {
//waits                     throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(titleId)}")
//waits                 }
//waits                 val tvGoPayId = R.id.tvGoPay
//waits                 val tvGoPay = ViewBindings.findChildViewById<AppCompatTextView>(view, tvGoPayId)
//waits                 if (tvGoPay == null) {
//waits                     throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvGoPayId)}")
//waits                 }
//waits                 val tvInfoId = R.id.tvMemberNoticeInfo
//waits                 val tvInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, tvInfoId)
//waits                 if (tvInfo == null) {
//waits                     throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvInfoId)}")
//waits                 }
//waits                 // The root must be a ConstraintLayout, otherwise the cast throws. Here the root is
//waits                 // the fifth argument.
//waits                 MemberNoticeDialogBinding(
//waits                     ivClose,
//waits                     title,
//waits                     tvGoPay,
//waits                     tvInfo,
//waits                     view as ConstraintLayout,
//waits                     container
//waits                 )
//waits             }
            2 -> {
                // case 2: bind AutoRenewalNoticeDialog
                val dialog = owner as AutoRenewalNoticeDialog
                // Inflated without a parent, like the member notice layout.
                val view = dialog.layoutInflater.inflate(R.layout.dialog_auto_renewal_notice, null, false)
                val confirmId = R.id.confirm
                val confirm = ViewBindings.findChildViewById<AppCompatTextView>(view, confirmId)
                // Children are checked in order, and the first missing one throws with its
                // resource name.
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
                // Here the root is the first argument, unlike the member notice binding.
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
