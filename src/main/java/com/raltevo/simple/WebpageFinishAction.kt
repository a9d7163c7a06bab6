/*
 * Click handler that finishes the given activity, whatever view was clicked.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageFinishAction(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.finish()
    }
}
