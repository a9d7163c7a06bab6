/*
 * Purchase callback that passes a PayResultAction, built from the index, entity, fragment and sku
 * captured here, to the user-info fetch.
 */
package com.raltevo.simple

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.tools.pay.entity.Sku

class PurchaseUserInfoCallback(
    private val index: Int,
    private val entity: ProductEntity,
    private val fragment: MultProductFragment,
    private val sku: Sku
) : (Sku) -> Unit {
    /**
     * The incoming sku is ignored; the sku given to the constructor is the one passed on.
     */
    override operator fun invoke(it: Sku) {
        UserManager.fetchUserInfo(
            PayResultAction(
                this.index,
                this.entity,
                this.fragment,
                this.sku
            )
        )
    }
}
