/*
 * Vertical LinearLayoutManager whose vertical scrolling can be switched off at runtime, while
 * horizontal scrolling is always reported as allowed.
 */
package com.alvolor.android.menu.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    private val horizontalScrollEnabled = true
    /**
     * When false, the RecyclerView does not scroll vertically in response to touch.
     */
    var verticalScrollEnabled = true

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled
    }

    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled
    }
}
