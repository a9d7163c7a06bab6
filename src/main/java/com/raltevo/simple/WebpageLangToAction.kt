package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity
import com.alvolor.android.menu.webpage.WebpageTransActivity.Companion.hidePopup
import com.alvolor.android.menu.webpage.WebpageTransActivity.Companion.setLoading

/** The target language label opens the language lists, as the source label does. */
class WebpageLangToAction(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.hidePopup()
        activity.setLoading(true)
    }
}
