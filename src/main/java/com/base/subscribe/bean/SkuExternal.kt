package com.base.subscribe.bean

import com.alvolor.android.menu.bean.sub.SkuDetailExternal

/**
 * A sku's external JSON as the subscribe pages read it.
 */
class SkuExternal : SkuDetailExternal() {
    val isEnableSingleSku: Boolean
        get() = isEnableSingleSku("page4")
}
