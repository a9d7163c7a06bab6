/*
 * Hides the activity's popup, stores its params as JSON in webpageCreator, and reloads the page
 * only when a URL is already set; otherwise the JSON is just stored.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity
import com.alvolor.android.menu.webpage.WebpageTransActivity.Companion.hidePopup
import com.google.gson.Gson

class WebpageLaunchAction(
    @JvmField val activity: WebpageTransActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.hidePopup()
        activity.webpageCreator.param = Gson().toJson(activity.params)
        if (activity.webpageUrl != null) {
            activity.reloadPage()
        }
    }
}
