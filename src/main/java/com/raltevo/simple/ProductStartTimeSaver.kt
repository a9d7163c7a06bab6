/*
 * Records the current wall-clock time in milliseconds as the start time for the given string.
 */
package com.raltevo.simple

import com.base.subscribe.manager.ProductDownTimeManager

object ProductStartTimeSaver : Function1<String, Unit> {
    override fun invoke(p1: String) {
        ProductDownTimeManager.saveStartTime(p1, System.currentTimeMillis())
    }
}
