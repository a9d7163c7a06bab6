package com.raltevo.simple

import com.alvolor.android.menu.bean.TranslatorVipWrapper

/**
 * 查询 VIP 信息：请求出错时返回 null。
 */
internal suspend fun fetchVip(key: String): TranslatorVipWrapper? {
    return try {
        ServiceLocator2.mApi.queryTranslation(key)
    } catch (e: Exception) {
        null
    }
}
