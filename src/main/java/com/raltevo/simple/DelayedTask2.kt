/*
 * Runs one of two deferred jobs chosen by kind: kind 3 opens the document screen from the main
 * activity, and any other kind checks the network observer for a disconnect. Each branch casts the
 * target to the type it needs, so a target that doesn't match its kind throws ClassCastException.
 */
package com.raltevo.simple

import android.content.Intent
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.document.DocumentTransActivity
import com.alvolor.android.menu.utils.NetChangeObserver
import com.alvolor.android.menu.utils.NetworkChangeCallback

class DelayedTask2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val activity : MainActivity = target as MainActivity
                activity.startActivity(Intent(activity, DocumentTransActivity::class.java))
                // After the document screen starts, a DeferredActionRunnable2 with kind 4 runs 500 ms later
                // on the same activity.
                HandlerUtils.postDelayed(
                    500L,
                    DeferredActionRunnable2(
                        activity,
                        4
                    )
                )
            }

            else -> {
                val netChangeObserver = (target as NetworkChangeCallback).observer
                // Acts only when offline and more than 1000 ms after the last recorded change,
                // which the next line resets; with a change at 5000 ms, a run at 5800 ms does
                // nothing.
                if (!netChangeObserver.isNetworkConnected() && System.currentTimeMillis() - netChangeObserver.lastChangeTime > 1000L) {
                    netChangeObserver.lastChangeTime = System.currentTimeMillis()

                    NetChangeObserver.logObserverTag()
                    if (netChangeObserver.stateListener != null) {
                        netChangeObserver.stateListener!!.onNetworkDisconnected()
                    }
                    netChangeObserver.pollIntervalSeconds = 3
                    netChangeObserver.networkState = NetChangeObserver.NetworkType.NETWORK_NO
                }
            }
        }
    }
}
