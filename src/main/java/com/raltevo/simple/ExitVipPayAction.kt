/*
 * Ticks the exit dialog's checkbox, then pays for its exitProduct with the channel derived from
 * the supplied product.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class ExitVipPayAction(
    private val dialog: VipExitDetainmentDialog,
    private val product: ProductEntity
) : Function0<Unit> {
    override fun invoke() {
        dialog.viewBinding.checkBox.isChecked = true
        dialog.clickPay(dialog.exitProduct, dialog.getPayChannel(product))
    }
}
