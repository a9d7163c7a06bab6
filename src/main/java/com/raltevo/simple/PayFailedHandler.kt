/*
 * Payment failure callback for a product fragment: shows a toast chosen by the failure code, looks
 * up display values, then reports the failure to the fragment's subscription callback if one is
 * set.
 */
package com.raltevo.simple

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.entity.Sku

/**
 * 支付失败处理
 */
class PayFailedHandler(
    private val payType: Int,
    private val entity: ProductEntity,
    private val fragment: MultProductFragment,
    private val sku: Sku
) : (Sku, Int, String) -> Unit {
    override fun invoke(p1: Sku, code: Int, msg: String) {
        // 1. 显示Toast提示
        val resId = if (code == -2) {
            R.string.sub_str_vip_pay_cancel
        } else {
            R.string.str_vip_pay_error
        }
        Toast.makeText(fragment.context, resId, Toast.LENGTH_SHORT).show()

        // 2. 日志打点
        val source = fragment.mSource
        val productIdentifier = PaySdkManager.getShowPrice(sku, IgnoreStringAction)

        // 3. 通知外部回调
        fragment.subCallback?.payFailed(
            fragment.mSource,
            entity.createRealPayProductEntity(payType),
            code,
            msg
        )
    }
}
