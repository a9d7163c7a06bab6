/*
 * Ties network-change callbacks to a lifecycle owner. The constructor looks up ConnectivityManager
 * from AppContext, builds a NetworkChangeCallback bound to this observer, and registers itself
 * with the owner's lifecycle. The callback is registered on each resume and unregistered on each
 * pause, so events arrive only between those two. onDestroy cancels a HandlerUtils task keyed by
 * name and detaches from the lifecycle. isNetworkConnected queries the active network directly and
 * does not rely on the callback.
 */
package com.alvolor.android.menu.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raltevo.simple.AppContext
import com.raltevo.simple.HandlerUtils

open class NetChangeObserver(owner: LifecycleOwner) : DefaultLifecycleObserver {

    @JvmField
    var stateListener: NetworkStateListener?=null

    enum class NetworkType {
        NETWORK_MOBILE,
        NETWORK_WIFI,
        NETWORK_NO
    }

    @JvmField
    var pollIntervalSeconds: Int = 1

    @JvmField
    var networkState: NetworkType = NetworkType.NETWORK_NO
    var lastChangeTime: Long = 0



    @JvmField
    var connectivityManager: ConnectivityManager?=null
    var networkCallback: NetworkChangeCallback?=null



    /**
     * Counts only Wi-Fi or cellular transports as connected; returns false when the manager is
     * missing or the active network has no capabilities.
     */
    fun isNetworkConnected(): Boolean {
        connectivityManager?.let {
            val network = it.activeNetwork
            val networkCapabilities = it.getNetworkCapabilities(network)
            return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        }

       return false
    }



    interface NetworkStateListener {
        /**
         * 网络连接成功
         */
        fun onNetworkConnected(type : NetworkType)

        /**
         * 网络连接断开
         */
        fun onNetworkDisconnected()

        /**
         * 网络类型发生变化时调用
         */
        fun onNetworkTypeChanged(type : NetworkType)
    }



    /**
     * Without a context or connectivity service, both manager and callback stay null, and the
     * registration calls in onResume and onPause do nothing.
     */
    init {
        val app = AppContext.context
        app?.apply {
             connectivityManager = getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager?
            connectivityManager?.apply {
                networkCallback = NetworkChangeCallback(this@NetChangeObserver)
            }

        }

        owner.lifecycle.addObserver(this)
    }

    fun logNetworkEvent() = logObserverTag()

    companion object {
        // Tag-only log call, produces no output
        @JvmStatic
        fun logObserverTag() = Unit

    }


    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        logObserverTag()
        // 注册网络状态变化监听器
        connectivityManager?.apply {
            networkCallback?.let {
                // Below API 24, registerDefaultNetworkCallback is unavailable, so a request
                // limited to Wi-Fi and cellular transports is used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    registerNetworkCallback(
                        NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(
                            NetworkCapabilities.TRANSPORT_CELLULAR).build(), it)
                } else {
                    registerDefaultNetworkCallback(it)
                }
            }

        }
    }

    /**
     * Unregisters the same callback instance that onResume registered, keeping registration and
     * removal paired across each resume and pause.
     */
    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        logObserverTag()
        connectivityManager?.apply {
            networkCallback?.let {
                unregisterNetworkCallback(it)
            }

        }

    }

    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels work queued under this fixed key before detaching from the owner.
        HandlerUtils.cancel("NetChangeObserver2")
        owner.lifecycle.removeObserver(this)
    }

}
