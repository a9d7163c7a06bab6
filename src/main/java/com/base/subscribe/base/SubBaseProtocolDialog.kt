package com.base.subscribe.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R

/**
 * Asks for the renewal agreement before a subscription is paid: agreeing (sub_protocol_agree)
 * runs onAgree, which ticks the agreement and pays; sub_protocol_cancel only closes it.
 */
open class SubBaseProtocolDialog : DialogFragment() {

    var onAgree: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sub_protocol_agree)?.setOnClickListener {
            dismissAllowingStateLoss()
            onAgree?.invoke()
        }
        view.findViewById<View>(R.id.sub_protocol_cancel)?.setOnClickListener { dismissAllowingStateLoss() }
    }
}
