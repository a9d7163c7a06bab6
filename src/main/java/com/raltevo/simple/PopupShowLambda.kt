/*
 * Shows a delete popup for a document history row at the touch point. Any earlier popup is
 * dismissed first, and a new TransPopupWindow is wired to a DeleteHistoryCallback for this bean
 * and position. The new popup is stored on the fragment so that the next call can dismiss it.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.widget.MotionEventLayout

class PopupShowLambda(val fragment: DocumentTransFragment) : Function3<MotionEventLayout, DocumentTransHistoryBean, Int, Unit> {
    override fun invoke(view: MotionEventLayout, bean: DocumentTransHistoryBean, position: Int) {
        val oldPopup = fragment.popupWindow
        oldPopup?.dismiss()

        val context = fragment.context
        // A detached fragment has no context, so nothing is shown, although the old popup is
        // already dismissed.
        if (context != null) {
            val popupWindow = TransPopupWindow(context)
            popupWindow.listener = DeleteHistoryCallback(fragment, position, bean)
            fragment.popupWindow = popupWindow
            val x = view.mX
            val y = view.mY
            // If measurement gave a width of 0, the content view's laid-out width is used instead.
            if (popupWindow.contentWidth == 0) {
                popupWindow.contentWidth = popupWindow.contentView.width
            }

            val screenHeight = DensityUtil.getScreenHeight(view.context)
            // Show the popup above the touch point when it would run past the bottom
            val offsetY = if (y.toInt() + popupWindow.contentHeight > screenHeight) y.toInt() - popupWindow.contentHeight else y.toInt()
            // Gravity 0 positions the popup at raw x and offsetY. For example, y 1800, height 300
            // and screen height 2000 give 2100 > 2000, so offsetY is 1500.
            popupWindow.showAtLocation(view, 0, x.toInt(), offsetY)
        }

    }
}
