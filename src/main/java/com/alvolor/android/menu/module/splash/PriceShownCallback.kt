package com.alvolor.android.menu.module.splash

import com.raltevo.simple.CountdownKeys

/**
 * The "page4" offer's tag (name, price, type and page, as the SKU registry keys its countdown):
 * the home countdown and red packet follow this offer.
 */
class PriceShownCallback : (String) -> Unit {
    override fun invoke(skuTag: String) {
        CountdownKeys.CurrentSkuId = skuTag
    }

    companion object {
        val instance by lazy { PriceShownCallback() }
    }
}
