package com.base.subscribe

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter

/**
 * What the multi-product page tells its host: a paid or failed purchase, and taps on its products.
 */
interface SubCallback {
    fun paySuccess(source: String, productEntity: ProductEntity?)

    fun payFailed(source: String, productEntity: ProductEntity?, code: Int, msg: String) {}

    fun clickProductItem(source: String, productEntity: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder) {}

    fun onSelectedProductItem(source: String, productEntity: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder) {}
}
