package com.raltevo.simple

import com.base.subscribe.module.product.SingleProductFragment

/**
 * The member notice's "agree and pay": ticks the page's agreement box and pays.
 */
class MemberNoticeAction(private val fragment: SingleProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.mBinding?.ivAgree?.isSelected = true
        fragment.goPay()
    }
}
