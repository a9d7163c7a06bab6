package com.raltevo.simple

import android.widget.TextView

/**
 * Gives the text view its text size back: size in the given unit (0 is pixels).
 */
class RestoreTextSizeRunnable(private val size: Int, private val unit: Int, private val view: TextView) : Runnable {
    override fun run() {
        view.setTextSize(unit, size.toFloat())
    }
}
