/*
 * Handles a product chosen in MultProductFragment's list. It logs the position, forwards the
 * product, position and view holder to the optional subCallback, and then has the fragment parse
 * the selection.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.adapter.ProductAdapter
import kotlin.Unit

class ProductSelectLambda(private val fragment: MultProductFragment) : Function3<ProductEntity, Int, ProductAdapter.BaseProductViewHolder, Unit> {
    override fun invoke(selected: ProductEntity, pos: Int, viewholder: ProductAdapter.BaseProductViewHolder) {
        EventLogger.debug("MultProductFragment", "当前列表选中 $pos")
        fragment.subCallback?.onSelectedProductItem(fragment.mSource, selected, pos, viewholder)
        fragment.parseSelectedProduct(selected)
    }
}
