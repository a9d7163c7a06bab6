/*
 * Handles a long press on a history row by replacing any popup the activity already shows with a
 * new one. The new popup is centered horizontally on screen, and its menu listener carries the
 * row's item and adapter position. The activity's popupWindow field is the shared state that lets
 * the next long press close this popup first.
 */
package com.raltevo.simple

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.history.HistoryItemMenuListener
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

/**
 * 记录/历史 页面长按 item 弹出菜单 Listener
 */
class HistoryLongClickListener(
    val activity: TextTranslationHistoryActivity,
    val rootView: ConstraintLayout,
    val holder: HistoryViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val item = holder.item as TextTransHistoryBean
        val position = holder.bindingAdapterPosition

        activity.popupWindow?.dismiss()
        val popupWindow = HistoryPopupWindow(activity)
        activity.popupWindow = popupWindow

        // 计算popup窗口的位置
        val location = IntArray(2)
        rootView.getLocationOnScreen(location)

        // 计算popup窗口的水平位置
        val screenWidth = DensityUtil.getScreenWidth(activity)
        val popupWidth = popupWindow.contentView.measuredWidth
        // Only x is replaced. For example, a 1080px screen and a 600px popup give x = 240, while y
        // keeps the row's on-screen top.
        location[0] = (screenWidth - popupWidth) / 2
        popupWindow.listener = HistoryItemMenuListener(position, item, activity)
        popupWindow.showAnchored(rootView, false,
            location, 0,
            DensityUtil.dpToPx(6f), DensityUtil.getScreenHeight(activity))
        // Returning true consumes the long press.
        return true
    }
}
