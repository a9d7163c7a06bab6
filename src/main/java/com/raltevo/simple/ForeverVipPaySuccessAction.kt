/*
 * Handler that finishes the fragment's host activity if it is attached. It then reports paySuccess
 * to subCallback with mSource and a pay entity built for the currently selected pay channel. The
 * report is skipped when subCallback is null.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment

class ForeverVipPaySuccessAction(
    private val fragment: MultProductFragment, private val entity: ProductEntity
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
        fragment.subCallback?.paySuccess(
            fragment.mSource,
            entity.createRealPayProductEntity(fragment.getCurrentSelectedPayChanel())
        )
    }
}
