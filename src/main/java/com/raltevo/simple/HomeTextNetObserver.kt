/*
 * Listens for network connect, disconnect and type changes with empty callbacks. It keeps the
 * fragment as a public property that callers can read.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.alvolor.android.menu.utils.NetChangeObserver

// Network changes are observed here, but need no handling.
class HomeTextNetObserver(
    val fragment: HomeTextTranslationFragment,
) : NetChangeObserver.NetworkStateListener {
    override fun onNetworkConnected(type: NetChangeObserver.NetworkType) {
    }

    override fun onNetworkDisconnected() {
    }

    override fun onNetworkTypeChanged(type: NetChangeObserver.NetworkType) {
    }
}
