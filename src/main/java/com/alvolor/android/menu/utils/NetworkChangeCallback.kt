package com.alvolor.android.menu.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Tells the observer's listener when the network comes, goes or changes between Wi-Fi and mobile.
 */
class NetworkChangeCallback(private val observer: NetChangeObserver) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        val type = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetChangeObserver.NetworkType.NETWORK_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetChangeObserver.NetworkType.NETWORK_MOBILE
            else -> return
        }
        val before = observer.networkState
        if (before == type) return
        observer.networkState = type
        observer.lastChangeTime = System.currentTimeMillis()
        if (before == NetChangeObserver.NetworkType.NETWORK_NO) {
            observer.stateListener?.onNetworkConnected(type)
        } else {
            observer.stateListener?.onNetworkTypeChanged(type)
        }
    }

    override fun onLost(network: Network) {
        if (observer.isNetworkConnected()) return
        observer.networkState = NetChangeObserver.NetworkType.NETWORK_NO
        observer.lastChangeTime = System.currentTimeMillis()
        observer.stateListener?.onNetworkDisconnected()
    }
}
