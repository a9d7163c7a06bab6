package com.base.subscribe.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R

/**
 * Shown once a purchase is paid and the user is VIP; its subclasses give the layout. Its button
 * (sub_pay_success_btn) and its dismissal close the product page.
 */
open class SubBasePaySuccessDialog : DialogFragment() {

    /** Runs on dismissal, before the page closes (the page's report of the purchase). */
    var onClose: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sub_pay_success_btn)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke()
        activity?.finish()
    }
}
