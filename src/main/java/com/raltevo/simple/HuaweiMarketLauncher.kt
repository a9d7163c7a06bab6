/*
 * Opens this app's detail page in the Huawei app market through an explicit intent. If that launch
 * throws, for example when the market app is missing, it falls back to the parent's market
 * behaviour.
 */
package com.raltevo.simple

import android.content.Context
import android.content.Intent

class HuaweiMarketLauncher(ctx: Context) : MarketLauncher(ctx) {
    override fun openMarketPage() {
        val context = this.context
        try {
            Intent("com.huawei.appmarket.intent.action.AppDetail").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage("com.huawei.appmarket")
                putExtra("APP_PACKAGENAME", context.packageName)
            }.let { context.startActivity(it) }
        } catch (ignore: Exception) {
            super.openMarketPage()
        }
    }
}
