package com.raltevo.simple

import android.view.View

object ClickUtils {
    /**
     * Runs action on a click of view; a click within interval ms of the last one run is dropped.
     */
    fun click(interval: Long, view: View, action: (View) -> Unit) {
        view.setOnClickListener(ThrottledClickListener(interval, action))
    }
}

/**
 * ClickUtils.click with the usual 500 ms interval.
 */
fun View.click(action: (View) -> Unit) = ClickUtils.click(500L, this, action)
