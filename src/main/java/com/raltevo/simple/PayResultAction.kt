/*
 * Reacts to the user info queried after a payment. For a VIP user it closes the exit dialog if it
 * is showing, shows a success toast, logs pay_success, runs a price lookup with a no-op callback
 * and opens the buy-success dialog. Null or non-VIP info is logged and reported through
 * subCallback.payFailed with code -1 and the product rebuilt for idx.
 */
package com.raltevo.simple

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.entity.Sku

class PayResultAction(val idx: Int, val product: ProductEntity, val fragment: MultProductFragment, val sku: Sku) : Function1<UserInfo?, Unit> {
    override fun invoke(info: UserInfo?) {
        val userInfo = info
        if (userInfo?.isVip == true) {
            // dismissAllowingStateLoss also works after the fragment's state has been saved.
            if (fragment.mExitDialog?.isShowing == true) {
                fragment.mExitDialog?.dismissAllowingStateLoss()
            }
            Toast.makeText(fragment.context, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            EventLogger.log("XhReport", "event = pay_success")
            PaySdkManager.getShowPrice(sku, NoOpStringLambda)
            fragment.showBuySuccessDialog(product)
        } else {
            EventLogger.logInfo("MultProductFragment", "pay() 支付成功，但是查询User信息却不是Vip")
            val callback: SubCallback? = fragment.subCallback
            callback?.payFailed(fragment.mSource, product.createRealPayProductEntity(idx), -1, "pay() 支付成功，但是查询User信息却不是Vip")
        }
    }
}
