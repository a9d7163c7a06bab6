package com.base.subscribe.bean

/**
 * A sku's external JSON: its countdown interval in hours (-1: no countdown) and button texts.
 */
class SkuExternal {
    var interval: Int = -1
    var skuTopScript: String? = null
    var btnText: String? = null
    var btnTag: String? = null

    /** Shown on the single-product page only with a countdown. */
    val isEnableSingleSku: Boolean
        get() = interval > 0

    /** Shown on the other pages unless the interval is 0 or below -1. */
    val isShowEnable: Boolean
        get() = interval == -1 || interval > 0

    val isNotTimerSku: Boolean
        get() = interval == -1
}
