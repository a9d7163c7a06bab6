package com.raltevo.simple

import android.content.Intent
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.document.DocumentTransActivity
//waits import com.alvolor.android.menu.utils.NetChangeObserver
//waits import com.alvolor.android.menu.utils.NetChangeObserverHolder

/**
 * Kind picks the action, and target must be the type that kind casts to.
 */
class DelayedTask2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val text1 : MainActivity = target as MainActivity
                text1.startActivity(Intent(text1, DocumentTransActivity::class.java))
                // After the document screen starts, a DeferredActionRunnable2 with kind 4 runs 500 ms later
                // on the same activity.
                HandlerUtils.postDelayed(
                    500L,
                    DeferredActionRunnable2(
                        text1,
                        4
                    )
                )
            }

//waits             else -> {
//waits                 val netChangeObserver = (target as NetChangeObserverHolder).observer
//waits                 // Network loss is reported only while disconnected and more than 1000 ms after the
//waits                 // last change, so checks within a second don't report it twice.
//waits                 if (!netChangeObserver.isNetworkConnected() && System.currentTimeMillis() - netChangeObserver.lastChangeTime > 1000L) {
//waits                     netChangeObserver.lastChangeTime = System.currentTimeMillis()
//waits 
//waits                     NetChangeObserver.notifyNetworkLost()
//waits                     if (netChangeObserver.stateListener != null) {
//waits                         netChangeObserver.stateListener!!.onNetworkDisconnected()
//waits                     }
//waits                     // While offline, the poll interval is set to 3.
//waits                     netChangeObserver.pollIntervalSeconds = 3
//waits                     netChangeObserver.networkState = NetChangeObserver.NetworkType.NETWORK_NO
//waits                 }
//waits             }
        }
    }
}
