/*
 * Click handler that shows the activity's popupView when hidden. A null binding, a null popupView
 * or an already visible popup leaves everything unchanged.
 */
package com.raltevo.simple

import android.view.View
import androidx.core.view.isVisible
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageBannerToggle(
    private val activity: WebpageTransActivity
) : (android.view.View) -> Unit {

    override fun invoke(v: android.view.View) {
        if (activity.binding?.popupView?.isVisible == false) {
            activity.binding?.popupView?.visibility = View.VISIBLE;
        }
    }
}
