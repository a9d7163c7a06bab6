package com.base.subscribe.module.product.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.base.subscribe.PaySdkManager
import com.base.subscribe.SubInitManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.DialogClickListener2
import com.raltevo.simple.MemberNoticeDialogBinding
import com.raltevo.simple.NoticeBindingFactory
import com.raltevo.simple.PriceTextSetter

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

    /** The colour of the notice's two agreement links. */
    val noticeType = 0xFF2782FF.toInt()

    /** The agreements' addresses, from the subscription theme as the product pages read them. */
    var vipServiceProtocol = ""
    var renewalProtocolUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = NoticeBindingFactory(this, 1).invoke() as MemberNoticeDialogBinding
        setContentView(viewBinding.root)
        viewBinding.title.setText(R.string.sub_member_notice_title)
        val array = context.theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        vipServiceProtocol = array.getString(R.styleable.SubscribeTheme_vipServiceProtocol) ?: ""
        renewalProtocolUrl = array.getString(R.styleable.SubscribeTheme_vipRenewalProtocol) ?: ""
        array.recycle()
        // The renewal terms with the price, each agreement title a link to its page.
        PaySdkManager.getAutoSubPrice(product.sku, PriceTextSetter(this))
        viewBinding.tvGoPay.setText(R.string.sub_member_notice_go_pay)
        viewBinding.ivClose.setOnClickListener(DialogClickListener2(this, 3))
        viewBinding.tvGoPay.setOnClickListener(ClickHandler(this, 0))
    }

    companion object {
        fun onViewClick(dialog: MemberNoticeDialog, view: View) {
            dialog.dismiss()
        }

        /** Agrees and pays. */
        fun handleClick(dialog: MemberNoticeDialog, view: View) {
            dialog.dismiss()
            dialog.onGoPay()
        }
    }
}
