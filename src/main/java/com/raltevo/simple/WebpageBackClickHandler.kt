package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageBackClickHandler(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The popup is hidden first, then the page switches to loading.
        WebpageTransActivity.hidePopup(activity)
        WebpageTransActivity.setLoading(activity, true)
    }
}
