/*
 * Binds the confirm button in onStart, after a subclass has set its content view; a tap dismisses
 * first, then runs onConfirm, and a layout without the button never runs it.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.content.Context
import android.view.View
import com.base.subscribe.R

/**
 * Asks before a renewal is stopped: sub_cancel_renewal_confirm runs onConfirm.
 */
open class SubBaseCancelRenewalDialog(context: Context) : Dialog(context) {

    var onConfirm: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        findViewById<View>(R.id.sub_cancel_renewal_confirm)?.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }
}
