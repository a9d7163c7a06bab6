package com.raltevo.simple

import android.view.View

/**
 * Type 11, the popup's delete entry: closes the popup, then runs its action.
 */
class PopupDismissListener(private val popup: TransPopupWindow, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
        popup.listener?.onAction()
    }
}
