package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity

/**
 * The products of the multi-product page, as the request merged them.
 */
class ProductListState(@JvmField val products: List<ProductEntity>) : TimestampedAction()
