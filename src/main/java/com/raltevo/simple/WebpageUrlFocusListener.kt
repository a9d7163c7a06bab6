package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

/** Focus on the address field enters the edit mode. */
class WebpageUrlFocusListener(private val activity: WebpageTransActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) activity.setEditMode(true)
    }
}
