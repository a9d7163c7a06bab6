package com.raltevo.simple

/**
 * The preference file of the products' countdowns: per SKU id, when its countdown started
 * ("MyStartTime_<id>") and how long it runs ("MyCountdownTime_<id>"), in milliseconds.
 */
object SkuPrefsHolder {
    @JvmField
    val prefs: PreferenceStore = object : PreferenceStore() {
        override fun getPreferenceName(): String = "SkuCountdownSp"
    }

    val instance: PreferenceStore
        get() = prefs
}
