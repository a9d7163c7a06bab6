/*
 * Item-click callback for the product list: it logs the clicked position under the
 * MultProductFragment tag, then passes source, entity, position and holder to the fragment's
 * subCallback, doing nothing more when that is null.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.adapter.ProductAdapter

class ProductClickListener(private val fragment: MultProductFragment) : Function3<ProductEntity, Int, ProductAdapter.BaseProductViewHolder, Unit> {
    override fun invoke(entity: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder) {
        EventLogger.debug("MultProductFragment", "当前列表被点击 " + position)
        fragment.subCallback?.clickProductItem(fragment.mSource, entity, position, holder)
    }
}
