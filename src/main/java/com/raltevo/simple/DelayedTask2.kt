package com.raltevo.simple

import android.content.Intent
import com.alvolor.android.menu.MainActivity
//waits import com.alvolor.android.menu.module.document.DocumentTransActivity
import com.alvolor.android.menu.utils.NetChangeObserver
import com.alvolor.android.menu.utils.NetworkChangeCallback

/**
 * Kind picks the action, and target must be the type that kind casts to.
 */
class DelayedTask2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val toast1 = target as CharSequence
                ToastUtils2.showText(toast1)
            }

//waits             3 -> {
//waits                 val text1 : MainActivity = target as MainActivity
//waits                 text1.startActivity(Intent(text1, DocumentTransActivity::class.java))
//waits                 // After the document screen starts, a DeferredTask with kind 4 runs 500 ms later
//waits                 // on the same activity.
//waits                 HandlerUtils.postDelayed(
//waits                     500L,
//waits                     DeferredTask(
//waits                         text1,
//waits                         4
//waits                     )
//waits                 )
//waits             }
            else -> {
                val netChangeObserver = (target as NetworkChangeCallback).observer
                // Network loss is reported only while disconnected and more than 1000 ms after the
                // last change, so checks within a second don't report it twice.
                if (!netChangeObserver.isNetworkConnected() && System.currentTimeMillis() - netChangeObserver.lastChangeTime > 1000L) {
                    netChangeObserver.lastChangeTime = System.currentTimeMillis()

                    NetChangeObserver.logObserverTag()
                    if (netChangeObserver.stateListener != null) {
                        netChangeObserver.stateListener!!.onNetworkDisconnected()
                    }
                    // While offline, the poll interval is set to 3.
                    netChangeObserver.pollIntervalSeconds = 3
                    netChangeObserver.networkState = NetChangeObserver.NetworkType.NETWORK_NO
                }
            }
        }
    }
}
