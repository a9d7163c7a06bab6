package com.raltevo.simple

import android.app.Activity
import android.view.View

/**
 * A screen's back image: closes it.
 */
class BackImageClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
