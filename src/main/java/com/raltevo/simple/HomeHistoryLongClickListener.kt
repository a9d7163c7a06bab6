package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

/**
 * Long press on a home history row: the delete/copy popup (TextHistoryActions), centred on the
 * screen at the row, one at a time.
 */
class HomeHistoryLongClickListener(
    private val holder: HistoryViewHolder,
    private val fragment: HomeTextTranslationFragment
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val item = holder.item as TextTransHistoryBean
        val context = fragment.requireContext()
        fragment.languagePopup?.dismiss()
        val popup = HistoryPopupWindow(context)
        fragment.languagePopup = popup
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        location[0] = (ScreenUtils.getScreenWidth(context) - popup.contentView.measuredWidth) / 2
        popup.listener = TextHistoryActions(holder.bindingAdapterPosition, v, item, fragment)
        popup.showAnchored(v, false, location, 0, ScreenUtils.dp2px(6f), ScreenUtils.getScreenHeight(context))
        return true
    }
}
