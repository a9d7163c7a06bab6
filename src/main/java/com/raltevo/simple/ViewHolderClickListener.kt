package com.raltevo.simple

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

/**
 * The row's more button on the text history: opens the row's menu, as a long press does.
 */
class ViewHolderClickListener(
    private val activity: TextTranslationHistoryActivity,
    private val holder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val root = holder.getView(R.id.root_layout) as ConstraintLayout
        HistoryLongClickListener(activity, root, holder).onLongClick(root)
    }
}
