package com.raltevo.simple

import com.alvolor.android.menu.utils.NetChangeObserver
import com.alvolor.android.menu.utils.NetworkChangeCallback

/**
 * Posted a second after the connected network changed its type (Wi-Fi, mobile): tells the
 * observer's listener.
 */
class DelayedNetworkTypeChange(
    private val callback: NetworkChangeCallback,
    private val type: NetChangeObserver.NetworkType,
    private val kind: Int
) : Runnable {
    override fun run() {
        callback.observer.stateListener?.onNetworkTypeChanged(type)
    }
}
