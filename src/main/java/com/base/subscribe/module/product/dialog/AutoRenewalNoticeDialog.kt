/*
 * Shows the auto-renewal notice as a dialog fragment with a fixed title and message; its confirm
 * button calls DialogActionLambda(this, 1).
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R
import com.raltevo.simple.AutoRenewalNoticeDialogBinding
import com.raltevo.simple.DialogActionLambda
import com.raltevo.simple.NoticeBindingFactory

/**
 * What the auto-renewal agreement of the product page says; its button closes it.
 */
class AutoRenewalNoticeDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding comes from NoticeBindingFactory with code 2 and is cast; the cast throws if
        // the factory returns any other binding type.
        val binding = NoticeBindingFactory(this, 2).invoke() as AutoRenewalNoticeDialogBinding
        binding.title.setText(R.string.sub_text_auto_renew_protocol_title)
        binding.msg.setText(R.string.sub_text_auto_sub_info)
        val dismiss = DialogActionLambda(this, 1)
        binding.confirm.setOnClickListener { dismiss(it) }
        return binding.root
    }
}
