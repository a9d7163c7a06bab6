package com.raltevo.simple

import android.os.SystemClock
import android.view.View

/**
 * Click listeners that drop a click coming sooner than the given interval (ms) after the last
 * handled one on the same view.
 */
object ViewClickHelper {
    @JvmStatic
    fun setDebouncedClick(interval: Long, view: View, action: (View) -> Unit) {
        var last = 0L
        var clicked = false
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (!clicked || now - last >= interval) {
                clicked = true
                last = now
                action(it)
            }
        }
    }
}
