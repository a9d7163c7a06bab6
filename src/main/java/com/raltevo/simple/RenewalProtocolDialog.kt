/*
 * Gives SubBaseProtocolDialog its layout; the rest of its behavior is inherited.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.base.SubBaseProtocolDialog

/**
 * The exit dialog's renewal agreement (dialog_renew_protocol_layout).
 */
class RenewalProtocolDialog : SubBaseProtocolDialog() {
    /**
     * Inflates without attaching, because the fragment attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_renew_protocol_layout, container, false)
}
