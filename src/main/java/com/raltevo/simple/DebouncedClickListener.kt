/*
 * The last accepted click time lives in the view's own tag, so the window is per view. A click
 * runs the block only more than 500 ms after the last accepted one; ignored clicks do not move the
 * timestamp.
 */
package com.raltevo.simple

import android.os.SystemClock
import android.view.View
import com.base.subscribe.R

/**
 * Click event wrapper that filters repeated clicks within a time window.
 */
class DebouncedClickListener(
    private val block: (View) -> Unit
) : View.OnClickListener {

    private val intervalMillis = 500L

    override fun onClick(view: View) {
        val now = SystemClock.uptimeMillis()
        val tag = view.getTag(R.id.sub_click_timestamp)
        // A missing or non-Long tag counts as 0, letting the first click through.
        val last = tag as? Long ?: 0L
        // Accepted at 1000 ms: 1400 is ignored (400 ≤ 500), 1600 passes (600 > 500), and exactly
        // 1500 is ignored.
        if (now - last > intervalMillis) {
            view.setTag(R.id.sub_click_timestamp, now)
            block(view)
        }
    }
}
