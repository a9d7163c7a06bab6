/*
 * Callback that files a Sku into the ProductEntity cached under a tag.
 */
package com.raltevo.simple

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class SkuCacheUpdater(
    private val skuMap: ConcurrentHashMap<String, ProductEntity>,
    private val sku: Sku,
    private val skuHolder: Ref.ObjectRef<ProductEntity>,
    private val isVip: Boolean, private val region: String,
    private val payConfig: PayChanelConfig
) : (String) -> Unit {
    override fun invoke(skuTag: String) {
        // A known tag gets the sku under its pay channel. A new tag is added only while the map is
        // empty, so a second distinct tag leaves the map unchanged.
        if (skuMap.containsKey(skuTag)) {
            skuMap[skuTag]?.putPaySku(sku.payChannel, sku)
        } else if (skuMap.isEmpty()) {
            skuHolder.element =
                SkuDataHolder.createNewSkuDetail(isVip, region, sku, payConfig)
            skuHolder.element?.let {
                skuMap[skuTag] = it
            }
        }
    }
}
