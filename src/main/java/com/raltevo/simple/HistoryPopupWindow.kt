/*
 * Shows a popup with two tappable actions beside an anchor view. The content is measured once,
 * unconstrained, at construction, so showAnchored can place it before it has ever been laid out.
 * It goes below the anchor, or above it when it would pass a height limit. Taps go to whichever
 * listener is set at the moment of the tap.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.alvolor.android.menu.R

class HistoryPopupWindow(ctx: Context) : PopupWindow(ctx) {

    interface PopupActionListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    /**
     * This is read on every tap, so it may be set after construction; while it is null, taps do
     * nothing.
     */
    var listener: PopupActionListener? = null
    private var contentWidth = 0
    private var contentHeight = 0

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.popup_voice_trans_layout, null)
        view.findViewById<View>(R.id.tv_delete).setOnClickListener { listener?.onPrimaryClick() }
        view.findViewById<View>(R.id.bt_pass).setOnClickListener { listener?.onSecondaryClick() }
        // Measuring with UNSPECIFIED gives the content's natural size, which showAnchored uses for
        // placement.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        contentWidth = view.measuredWidth
        contentHeight = view.measuredHeight
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    fun showAnchored(
        anchor: View,
        isRight: Boolean,
        location: IntArray,
        offsetDx: Int,
        offsetDy: Int,
        heightLimit: Int,
    ) {
        // If measuring produced zero width, the laid-out width of the content view is used
        // instead.
        if (contentWidth == 0) contentWidth = contentView.width
        // With isRight, right edges line up: anchor at x 600, width 300, content 120, offsetDx 10
        // gives x = 790.
        val screenX = if (isRight) location[0] + anchor.width - contentWidth + offsetDx else location[0]
        // Example: y 1800, anchor height 100, offsetDy 10, content 200 and limit 2000 give 2110 >
        // 2000, so the popup opens above at 1800 − 200 − 10 = 1590.
        val screenY: Int = if (location[1] + anchor.height + offsetDy + contentHeight > heightLimit) {
            location[1] - contentHeight - offsetDy
        } else {
            location[1] + anchor.height + offsetDy
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, screenX, screenY)
    }
}
