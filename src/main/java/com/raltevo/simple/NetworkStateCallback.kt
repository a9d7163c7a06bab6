/*
 * Keeps monitor.connected in step with network callbacks: onAvailable sets it true, and onLost
 * sets it false whichever network was lost.
 */
package com.raltevo.simple

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        monitor.connected = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.connected = false
    }
}
