package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail

/**
 * Entries may be null, so readers must check each SkuDetail.
 */
class ProductListState(@JvmField val products: List<SkuDetail?>) : TimestampedAction()
