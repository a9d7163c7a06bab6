package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.WebpageCreator
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageLaunchAction(
    @JvmField val activity: WebpageTransActivity
) : (View) -> Unit {
    /**
     * The params JSON is stored on every click, but the page reloads only when a URL is already
     * set.
     */
    override fun invoke(view: View) {
        WebpageTransActivity.hidePopup(activity)
        val value = activity.webpageCreator.value as WebpageCreator
        value.setParam(JsonUtils.bean2Json(activity.getParams()))
        if (activity.webpageUrl != null) {
            activity.reloadPage()
        }
    }
}
