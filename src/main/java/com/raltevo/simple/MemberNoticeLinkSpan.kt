package com.raltevo.simple

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.subscribe.dialog.VipBindWarnDialog
import com.base.subscribe.module.notice.MemberNoticeActivity

/**
 * The constructor used fixes kind, so the cast in onClick always matches target. Kind 0 opens the
 * member notice page from a VipBindWarnDialog.
 */
class MemberNoticeLinkSpan : ColoredClickableSpan {

    val kind: Int
    val target: View.OnCreateContextMenuListener

    constructor(dialog: VipBindWarnDialog) : super() {
        kind = 0
        target = dialog
    }

    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                // Opens the member notice page
                val ctx = (target as VipBindWarnDialog).ctx
                ContextCompat.startActivity(ctx, Intent(ctx, MemberNoticeActivity::class.java), null)
            }
        }

    }
}
