package com.raltevo.simple

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    /**
     * True when there is an active network that is connected.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * True when the active network is Wi-Fi.
     */
    @Suppress("DEPRECATION")
    fun isWifi(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }
}
