package com.raltevo.simple

/**
 * Singleton that exposes skuConfigJson through a preference delegate with string keys.
 */
object SkuConfigStore : VipSkuDataStore() {

    private val skuConfigJsonDelegate = PreferenceStoreProvider.Delegate(
        keyFactory = StringKeyFactory.instance
    )
    val skuConfigJson by skuConfigJsonDelegate
}
