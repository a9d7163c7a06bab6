package com.base.subscribe.module.product.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.raltevo.simple.MemberNoticeDialogBinding
import com.raltevo.simple.NoticeBindingFactory

/**
 * Asked before a purchase whose agreement box is not ticked: it names the renewal terms of the
 * product, and its button agrees and pays (onGoPay).
 */
class MemberNoticeDialog(
    context: Context,
    val product: ProductEntity,
    private val onGoPay: () -> Unit
) : Dialog(context) {

    lateinit var viewBinding: MemberNoticeDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = NoticeBindingFactory(this, 1).invoke() as MemberNoticeDialogBinding
        setContentView(viewBinding.root)
        viewBinding.title.setText(R.string.sub_member_notice_title)
        var price = ""
        PaySdkManager.getAutoSubPrice(product.sku) { price = it }
        viewBinding.tvInfo.text = context.getString(R.string.sub_member_notice_info, price, product.renewalPeriod)
        viewBinding.tvGoPay.setText(R.string.sub_member_notice_go_pay)
        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.tvGoPay.setOnClickListener {
            dismiss()
            onGoPay()
        }
    }
}
