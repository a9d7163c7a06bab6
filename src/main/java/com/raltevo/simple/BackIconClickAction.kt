package com.raltevo.simple

import android.app.Activity
import android.view.View

/**
 * The settings back icon: closes the screen it is on.
 */
object BackIconClickAction : (View) -> Unit {
    override fun invoke(view: View) {
        (view.context as? Activity)?.finish()
    }
}
