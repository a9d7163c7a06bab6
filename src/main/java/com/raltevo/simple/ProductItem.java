package com.raltevo.simple;

import com.base.subscribe.bean.ProductEntity;

/**
 * Timestamped action that carries one ProductEntity, fixed at construction.
 */
public final class ProductItem extends TimestampedAction {
    public final ProductEntity product;

    public ProductItem(ProductEntity productEntity) {
        this.product = productEntity;
    }
}
