package com.raltevo.simple

import android.app.Activity
import android.view.View

/**
 * The type picks what a click does: 9 (the VIP status page's back icon) and 10 (the web page's
 * back button) close their screen.
 */
class CancelClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            else -> (target as Activity).finish()
        }
    }
}
