/*
 * Click handler that hides WebpageTransActivity's popup and then turns its loading state on, using
 * the companion's hidePopup and setLoading extensions.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity
import com.alvolor.android.menu.webpage.WebpageTransActivity.Companion.hidePopup
import com.alvolor.android.menu.webpage.WebpageTransActivity.Companion.setLoading

class WebpageBackClickHandler(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.hidePopup()
        activity.setLoading(true)
    }
}
