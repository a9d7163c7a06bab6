package com.raltevo.simple

import android.app.Activity
import android.view.View

/** The back icon closes its screen. */
class BackClickHandler(private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
