package com.base.subscribe.bean

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.tools.pay.entity.Sku

/**
 * A product of a subscribe page: the sku shown, its SkuExternal, and the same product on each pay
 * channel (the first sku put for a channel is kept).
 */
class ProductEntity {
    lateinit var sku: Sku
    var external: SkuExternal? = null
    var isDefaultSelected = false
    private val paySkus = LinkedHashMap<Int, Sku>()

    fun putPaySku(payChannel: Int, sku: Sku?) {
        if (sku != null && !paySkus.containsKey(payChannel)) paySkus[payChannel] = sku
    }

    fun getPaySku(payChannel: Int): Sku? = paySkus[payChannel]

    fun supportPayChannel(): Set<Int> = paySkus.keys

    /** The app's SkuDetail holds the period and lifetime rules of a sku. */
    private fun detail() = SkuDetail().also { it.sku = sku }

    fun isSubProduct(): Boolean = sku.skuType == 2

    fun isForeverVip(): Boolean = detail().isForeverVip

    val renewalPeriod: String
        get() = detail().renewalPeriod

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

    override fun toString(): String = "ProductEntity(sku=$sku, isDefaultSelected=$isDefaultSelected, channels=${paySkus.keys})"
}
