package com.base.subscribe.bean

import com.alvolor.android.menu.bean.sub.SkuDetail

/**
 * A product of a page: the sku shown, its SkuExternal, and the same product on each pay channel.
 */
class ProductEntity : SkuDetail() {

    fun isSubProduct(): Boolean = isAutoRenewalItem

    /**
     * The product as it is paid on payChannel: that channel's sku, or this one's when the channel
     * has none.
     */
    fun createRealPayProductEntity(payChannel: Int): ProductEntity {
        val entity = ProductEntity()
        entity.sku = getPaySku(payChannel) ?: sku
        entity.external = external
        entity.isDefaultSelected = isDefaultSelected
        entity.putPaySku(entity.sku.payChannel, entity.sku)
        return entity
    }
}
