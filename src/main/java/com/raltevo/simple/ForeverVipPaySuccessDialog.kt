/*
 * Payment-success dialog whose only change to its base class is the content view, inflated from
 * dialog_paysuccess without attaching it to the container.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.base.SubBasePaySuccessDialog

class ForeverVipPaySuccessDialog : SubBasePaySuccessDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_paysuccess, container, false)
    }
}
