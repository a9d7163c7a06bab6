package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

/** The cancel text leaves the address edit mode. */
class WebpageCloseClick(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.setEditMode(false)
    }
}
