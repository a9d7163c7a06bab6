/*
 * Payment failure callback for SingleProductFragment that shows a short toast: result code -2
 * selects the cancel message and any other code selects the generic payment error. The sku and
 * detail arguments are ignored.
 */
package com.raltevo.simple

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.module.product.SingleProductFragment
import com.tools.pay.entity.Sku

class PurchaseResultToast(val fragment: SingleProductFragment) : (Sku, Int, String) -> Unit {

    override fun invoke(
        sku: Sku,
        resultCode: Int,
        detail: String
    ) {
        val messageId = if (resultCode == -2) {
            R.string.sub_str_vip_pay_cancel
        } else {
            R.string.str_vip_pay_error
        }
        Toast.makeText(fragment.context, messageId, Toast.LENGTH_SHORT).show()
    }
}
