package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 打开应用市场页面
 */
open class MarketLauncher(val context: Context) {

    open fun openMarketPage() {
        try {
            val url = "market://details?id=${context.packageName}"
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Needed when the context is not an Activity, which cannot start an activity
            // otherwise.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent)
        } catch (throwable: Exception) {
        }
    }
}
