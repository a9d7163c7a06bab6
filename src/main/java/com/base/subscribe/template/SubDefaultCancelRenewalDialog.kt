/*
 * Default cancel-auto-renewal dialog that inflates its own layout, ignores the back key and
 * outside touches, and closes only when the cancel view is tapped.
 */
package com.base.subscribe.template

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.R
import com.base.subscribe.base.SubBaseCancelRenewalDialog

/**
 * 模板dialog
 */
class SubDefaultCancelRenewalDialog : SubBaseCancelRenewalDialog{

    constructor(context: Context) : super(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_auto_renewal_layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Must come after setContentView, since findViewById looks in the layout inflated there.
        initView()
    }

    private fun initView(){
        val cancel: AppCompatTextView = findViewById(R.id.cancel)
        cancel.setOnClickListener {
            dismiss()
        }
    }

}
