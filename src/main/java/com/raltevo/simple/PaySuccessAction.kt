/*
 * Finishes the host activity and then, when subCallback is set, reports paySuccess with the
 * fragment's source and a product built from the entity for the selected pay channel.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment

class PaySuccessAction(
    private val fragment: MultProductFragment,
    private val entity: ProductEntity
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
        val callback = fragment.subCallback
        callback?.paySuccess(
            fragment.mSource,
            entity.createRealPayProductEntity(fragment.currentSelectedPayChanel)
        )
    }
}
