/*
 * Loads a page from the address field's keyboard action. The trimmed text becomes the activity's
 * webpageUrl, edit mode is left, and then the page reloads.
 */
package com.raltevo.simple

import android.view.KeyEvent
import android.widget.TextView
import com.alvolor.android.menu.webpage.WebpageTransActivity

/** The keyboard's go action loads the typed address. */
class WebpageEditorActionListener(private val activity: WebpageTransActivity) : TextView.OnEditorActionListener {
    /**
     * Neither actionId nor event is checked, so any editor action runs this.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val url = v.text?.toString()?.trim().orEmpty()
        // Null or blank text, such as "  ", returns false and does not consume the action.
        if (url.isEmpty()) return false
        activity.webpageUrl = url
        activity.setEditMode(false)
        activity.reloadPage()
        return true
    }
}
