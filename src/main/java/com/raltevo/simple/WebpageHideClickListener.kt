/*
 * On click, hides the webpage activity's popup through hidePopup and also sets popupView to GONE
 * when the binding exists.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity
import com.alvolor.android.menu.webpage.WebpageTransActivity.Companion.hidePopup

class WebpageHideClickListener(@JvmField val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.hidePopup()
        activity.binding?.popupView?.visibility = View.GONE
    }
}
