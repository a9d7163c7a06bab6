package com.raltevo.simple

import android.app.Activity
import android.view.View

/**
 * The web page's back button: closes the screen.
 */
class CancelClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
