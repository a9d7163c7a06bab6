/*
 * Builds a wrap-content popup from a fixed layout. Its bt_pass view is hidden, and tv_delete
 * clicks go to a PopupDismissListener created with code 11. The content is measured once at
 * construction, so callers such as PopupShowLambda can read contentWidth and contentHeight before
 * the popup is shown.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.alvolor.android.menu.R

class TransPopupWindow(ctx: Context) : PopupWindow(ctx) {
    /**
     * Set by the caller after construction; it stays null until then.
     */
    var listener: ActionListener? = null
    var contentWidth = 0
    var contentHeight = 0

    init {
        // Raw layout resource ID of the popup content
        val popup = LayoutInflater.from(ctx).inflate(R.layout.popup_voice_trans_layout, null as ViewGroup?)
        popup.findViewById<View>(R.id.bt_pass).visibility = View.GONE
        popup.findViewById<View>(R.id.tv_delete).setOnClickListener(PopupDismissListener(this, 11))
        // Measuring with UNSPECIFIED gives the content's natural size before it is attached; the
        // size can be 0 if the layout has no intrinsic size.
        popup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        contentWidth = popup.measuredWidth
        contentHeight = popup.measuredHeight
        contentView = popup
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent background together with isOutsideTouchable makes a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
    }

    fun interface ActionListener {
        fun onAction()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
