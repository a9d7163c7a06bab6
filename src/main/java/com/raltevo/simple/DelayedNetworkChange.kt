package com.raltevo.simple

import com.alvolor.android.menu.utils.NetChangeObserver
import com.alvolor.android.menu.utils.NetworkChangeCallback

/**
 * Posted a second after a network came back from an outage: tells the observer's listener that
 * the network is connected, with its type.
 */
class DelayedNetworkChange(
    private val callback: NetworkChangeCallback,
    private val type: NetChangeObserver.NetworkType,
    private val kind: Int
) : Runnable {
    override fun run() {
        callback.observer.stateListener?.onNetworkConnected(type)
    }
}
