package com.base.subscribe.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.base.subscribe.R
import com.raltevo.simple.DialogClickListener2
import com.raltevo.simple.MultiPageClickRouter
import com.raltevo.simple.MemberNoticeLinkSpan

/**
 * Asks a VIP who is not signed in to confirm before signing in (the membership then belongs to
 * the account); its link opens the member notice. Confirming runs [onConfirm].
 */
class VipBindWarnDialog(val ctx: Context, private val onConfirm: () -> Unit) : Dialog(ctx) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_vip_bind_warn)
        val notice = ctx.getString(R.string.sub_vip_bind_warn_notice)
        val text = SpannableString(ctx.getString(R.string.sub_vip_bind_warn_msg, notice))
        val start = text.indexOf(notice)
        text.setSpan(MemberNoticeLinkSpan(this), start, start + notice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.sub_bind_warn_msg).apply {
            this.text = text
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<TextView>(R.id.sub_bind_warn_cancel).setOnClickListener(DialogClickListener2(this, 0))
        findViewById<TextView>(R.id.sub_bind_warn_confirm).setOnClickListener(MultiPageClickRouter(this, 0))
    }

    /** Confirming signs in. */
    fun onViewClick(v: View?) {
        dismiss()
        onConfirm()
    }

    companion object {
        /** Cancelling only closes. */
        fun onViewClick(dialog: VipBindWarnDialog, view: View) {
            dialog.dismiss()
        }
    }
}
