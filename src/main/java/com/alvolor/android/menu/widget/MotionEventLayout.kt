/*
 * Records the screen position of each touch event the layout receives, and clears it when the
 * gesture ends or the layout declines the event.
 */
package com.alvolor.android.menu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout that keeps the raw coordinates of the touch currently in progress.
 */
class MotionEventLayout : ConstraintLayout {
    /**
     * NaN means no gesture is in progress. Callers can test for it with isNaN().
     */
    var mX = Float.NaN
    var mY = Float.NaN

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // The coordinates are stored before the parent handles the event, so they are available
        // during click or long-press callbacks.
        mX = event.rawX
        mY = event.rawY

        // Clear touch coordinates on ACTION_UP or ACTION_CANCEL events
        when(event.action){
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                mX = Float.NaN
                mY = Float.NaN
            }

        }
        val handled = super.onTouchEvent(event)
        // When ACTION_DOWN is not consumed, the layout gets no more events for that gesture, so
        // the coordinates would otherwise stay stale.
        if (!handled) {
            mX = Float.NaN
            mY = Float.NaN
        }
        return handled
    }
}
