package com.raltevo.simple

import android.app.Activity
import android.view.View

/**
 * A screen's back image (type 9, the complaint form's): closes it.
 */
class BackImageClickListener(private val activity: Activity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
