/*
 * Gets SKU JSON from the product config or the repository's page4 data, parses it into a SkuItem
 * list and returns what SkuCache.save yields for page4, or null when there is no JSON.
 */
package com.alvolor.android.menu.module.vip

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.AppApplication
import com.raltevo.simple.ConfigHolder
import com.raltevo.simple.ConfigValueFlow
import com.raltevo.simple.JsonMapper
import com.raltevo.simple.NetworkUtils
import com.raltevo.simple.ProductRepository
import com.raltevo.simple.SkuCache
import com.raltevo.simple.SkuItem
import kotlinx.coroutines.flow.first
import java.lang.reflect.Type

/**
 * 请求商品信息
 */
private suspend fun VipSingleVM.requestProductInfoDetail(
    source: String,
    forceUpdate: Boolean
): SkuDetail? {
    //启动页面且非强制更新时，从配置中读取商品信息
    val needRequest2 = when {
        // Offline splash requests yield null; otherwise the first value from the config flow is
        // used as the JSON.
        source == "splash" && !forceUpdate -> if (!NetworkUtils.isNetworkAvailable(AppApplication.instance)) {
            null//无网络结束本次请求
        } else {
            val config = ConfigHolder.productConfig
            ConfigValueFlow(config.dataStore.data, config).first()
        }

        else -> {
            // A null or empty page becomes null, which ends the request below.
            ProductRepository.fetchPage("page4")
                ?.takeIf { it.isNotEmpty() }
                ?.let { JsonMapper.toJson(it) }
        }
    }

    if (TextUtils.isEmpty(needRequest2)) return null
    // TypeToken keeps the generic element type for Gson, which erasure would otherwise drop.
    val listInfoType: Type = object : TypeToken<List<SkuItem>>() {}.type
    val listInfo = Gson().fromJson<List<SkuItem>>(needRequest2, listInfoType)
    return SkuCache.save("page4", listInfo)
}
