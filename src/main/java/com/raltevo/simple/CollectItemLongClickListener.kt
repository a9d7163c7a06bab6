/*
 * On a long press of a collected-text row, replaces any popup the fragment holds with a new
 * HistoryPopupWindow stored back on fragment.popupWindow, hands it a CollectPopupListener for that
 * row, and shows it at rootView's screen y.
 */
package com.raltevo.simple

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.collect.CollectPopupListener
import com.alvolor.android.menu.module.collect.HomeCollectFragment

class CollectItemLongClickListener(
    val fragment: HomeCollectFragment,
    val rootView: ConstraintLayout,
    val holder: BaseViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val item = holder.item as TextTransCollectBean
        val index = holder.bindingAdapterPosition
        fragment.popupWindow?.dismiss()
        fragment.popupWindow = HistoryPopupWindow(fragment.requireContext())
        val location = IntArray(2)
        rootView.getLocationOnScreen(location)
        // The popup is centred horizontally, replacing the row's own x. For example, a 1080px
        // screen and a 600px popup give x = (1080 - 600) / 2 = 240.
        val center =
            (ScreenUtils.getScreenWidth(fragment.requireContext()) - fragment.popupWindow!!.contentView.measuredWidth) / 2
        location[0] = center
        fragment.popupWindow?.apply {
            listener = CollectPopupListener(index, item, fragment)
        }
        fragment.popupWindow?.showAnchored(
            rootView,
            false,
            location,
            0,
            ScreenUtils.dp2px(6f),
            ScreenUtils.getScreenHeight(fragment.requireContext())
        )
        return true
    }
}
