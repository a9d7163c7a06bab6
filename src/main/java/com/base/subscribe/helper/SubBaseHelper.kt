package com.base.subscribe.helper

import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.bean.ProductEntity
import com.raltevo.simple.PayCheckedAction
import com.tools.pay.PaySdk

/**
 * The purchase steps that the product page and its retain dialog share: the renewal agreement,
 * the payment on the chosen channel, and the user query that decides whether it made the user VIP.
 */
abstract class SubBaseHelper {
    abstract val rootView: View?
    abstract val activity: FragmentActivity?

    abstract fun getPayChannel(): Int

    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog

    abstract fun fragmentManager(): FragmentManager

    abstract fun onPaySuccess(product: ProductEntity)

    abstract fun onPayFailed(errorCode: Int, msg: String)

    /** A subscription is paid only with the renewal agreement ticked; else the agreement dialog asks. */
    fun clickPay(product: ProductEntity, position: Int) {
        val check = rootView?.findViewById<View>(R.id.sub_renewal_check_box)
        val agreed = if (check is CheckBox) check.isChecked else check?.isSelected != false
        if (product.isSubProduct() && !agreed) {
            val dialog = createRenewalProtocolDialog()
            dialog.onAgree = PayCheckedAction(this, product, position)
            dialog.show(fragmentManager(), "sub_protocol")
        } else {
            handlePay(product, position)
        }
    }

    fun handlePay(product: ProductEntity, position: Int) {
        val act = activity ?: return
        val payProduct = product.createRealPayProductEntity(getPayChannel())
        PaySdk.pay(act, payProduct.sku, onSuccess = {
            UserManager.fetchUserInfo { info ->
                if (info?.isVip == true) onPaySuccess(payProduct) else onPayFailed(-1, "paid, but the user is not VIP")
            }
        }, onFailure = { _, code, msg -> onPayFailed(code, msg) })
    }

    /** -2 is a cancelled payment; every other code a failed one. */
    fun showPayFailed(errorCode: Int) {
        val act = activity ?: return
        Toast.makeText(act, if (errorCode == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error,
            Toast.LENGTH_SHORT).show()
    }
}
