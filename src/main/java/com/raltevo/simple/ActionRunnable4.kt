package com.raltevo.simple

import android.widget.TextView

/**
 * Gives the text view its text size back: size in the given unit (0 is pixels).
 */
class ActionRunnable4(private val size: Int, private val unit: Int, private val view: TextView) : Runnable {
    override fun run() {
        view.setTextSize(unit, size.toFloat())
    }
}
