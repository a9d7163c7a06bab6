package com.raltevo.simple

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.product.SingleProductFragment
import com.tools.pay.entity.Sku

/**
 * A paid order on the single-product page: the user is asked for again, and only a user the pay
 * server now reports as VIP gets the success dialog.
 */
class PaySuccessCallback(private val fragment: SingleProductFragment, private val paySku: Sku) : (Sku) -> Unit {
    override fun invoke(sku: Sku) {
        UserManager.fetchUserInfo { info ->
            if (!fragment.isAdded) return@fetchUserInfo
            if (info?.isVip == true) {
                fragment.showSuccessDialog(paySku)
            } else {
                Toast.makeText(fragment.context, R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
