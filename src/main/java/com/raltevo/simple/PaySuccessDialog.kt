/*
 * Supplies the pay-success dialog's view by inflating dialog_pay_success without attaching it to
 * the container. All other behaviour comes from SubBasePaySuccessDialog.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.base.SubBasePaySuccessDialog

class PaySuccessDialog : SubBasePaySuccessDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_pay_success, container, false)
    }
}
