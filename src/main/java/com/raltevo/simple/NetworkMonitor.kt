/*
 * Holds one lazily created NetworkMonitor. On construction it reads whether the active network
 * reports internet capability. It also builds a ConnectivityManager.NetworkCallback whose
 * onAvailable and onLost only call the base class.
 */
package com.raltevo.simple

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.jy.nethelper.OkHttpClientHelper

class NetworkMonitor {
    companion object {
        /**
         * SYNCHRONIZED mode runs the constructor at most once, even when several threads read
         * instanceLazy.value first.
         */
        val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkMonitor() }
    }

    init {
        val connectivityManager = ContextCompat.getSystemService(OkHttpClientHelper.application, ConnectivityManager::class.java)
        // isConnected falls back to false when the service, the active network or its capabilities
        // are null.
        val isConnected = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) ?: false
        object : ConnectivityManager.NetworkCallback() {
            // 网络可以使用
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
            }

            // 网络丢失
            override fun onLost(network: Network) {
                super.onLost(network)
            }
        }
    }

}
