package com.raltevo.simple

/**
 * Holds the store of the VIP offers' countdowns (start and length per SKU) and last prices.
 */
object PreferenceHolder {
    val prefs: SkuPrefs by lazy { SkuPrefs() }

    class SkuPrefs : PreferenceStore() {
        override fun getPreferenceName(): String = "SkuCountdownSp"
    }
}
