/*
 * Click handler that clears the activity's URL input text, doing nothing when the binding is null.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class ClearSearchClickAction(
    private val activity: WebpageTransActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.binding?.urlInput?.setText("")
    }
}
