/*
 * Runs the action only when more than debounceMs has passed since the view's last accepted click,
 * which is kept in a view tag. With 500, clicks at 10000 and 10300 run the action once.
 */
package com.raltevo.simple

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(
    private val debounceMs: Long,
    private val onActionClick: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = SystemClock.uptimeMillis()
        val localLastClick = view.getTag(R.id.last_click_time) as? Long ?: 0L
        if (now - localLastClick > debounceMs) {
            view.setTag(R.id.last_click_time, now)
            onActionClick(view)
        }
    }
}
