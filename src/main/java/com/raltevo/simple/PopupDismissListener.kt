package com.raltevo.simple

import android.view.View

/**
 * The popup's delete entry: closes the popup, then runs its action.
 */
class PopupDismissListener(private val popup: TransPopupWindow) : View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
        popup.listener?.onAction()
    }
}
