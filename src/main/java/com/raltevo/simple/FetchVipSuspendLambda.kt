/*
 * Queries translation VIP data for the key through the service held in DocumentTransApiHolder, and
 * returns null when the call throws any Exception.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.DocTransQueryBean
import com.alvolor.android.menu.bean.TranslatorVipWrapper

/**
 * 查询 VIP 信息：请求出错时返回 null。
 */
internal suspend fun fetchVip(key: String): TranslatorVipWrapper<DocTransQueryBean>? {
    return try {
        DocumentTransApiHolder.serviceLazy.value.queryTranslation(key)
    } catch (e: Exception) {
        null
    }
}
