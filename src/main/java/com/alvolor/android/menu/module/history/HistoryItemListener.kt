/*
 * Opens the saved result screen when a history row is tapped, and wires each row's "more" button
 * and long press when its view holder is created. A tap stores the tapped bean in HistoryHolder
 * with type -1 before starting CollectAndHistoryResultActivity.
 */
package com.alvolor.android.menu.module.history

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.raltevo.simple.BaseViewHolder
import com.raltevo.simple.HistoryHolder
import com.raltevo.simple.HistoryLongClickListener
import com.raltevo.simple.ItemEventListener
import com.raltevo.simple.ViewHolderClickListener

class HistoryItemListener(private val activity: TextTranslationHistoryActivity) : ItemEventListener<TextTransHistoryBean> {
    override fun onItemClick(v: View, holder: BaseViewHolder, data: TextTransHistoryBean) {
        // The shared holder fields are set before startActivity, so they already hold this row's
        // bean when the result screen is created.
        HistoryHolder.historyBean = data
        HistoryHolder.type = -1
        activity.startActivity(Intent(activity, CollectAndHistoryResultActivity::class.java))
    }

    /**
     * The listeners are attached once per holder rather than on every bind, so rebinding a
     * recycled row keeps them.
     */
    override fun onViewHolderCreated(holder: BaseViewHolder) {
        holder.getView(R.id.more_button).setOnClickListener(
            ViewHolderClickListener(
                activity,
                holder
            )
        )
        with(holder.getView(R.id.root_layout) as ConstraintLayout) {
            setOnLongClickListener(HistoryLongClickListener(activity, this, holder))
        }
    }
}
