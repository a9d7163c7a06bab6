/*
 * Close handler for the VIP expiry dialog: dismisses it, then calls subCallback's clickClose if
 * one is set.
 */
package com.raltevo.simple

import com.base.subscribe.module.product.dialog.VipExpireDialog

class VipExpireCloseClickListener(
    private val dialog: VipExpireDialog
) : (android.view.View) -> Unit {

    override fun invoke(v: android.view.View) {
        dialog.dismiss()
        dialog.subCallback?.clickClose()
    }
}
