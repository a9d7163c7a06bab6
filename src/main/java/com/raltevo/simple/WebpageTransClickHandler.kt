/*
 * A click handler, written as a Kotlin function type, that reloads the activity's page and ignores
 * clicks while webpageUrl is null.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageTransClickHandler(
    private val activity: WebpageTransActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (activity.webpageUrl == null) {
            return
        }
        activity.reloadPage()
    }
}
