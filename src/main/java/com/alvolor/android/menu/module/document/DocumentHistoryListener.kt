/*
 * Wires click handling for document-translation history rows and deletes a single row. When a view
 * holder is created, the row root and its delete label each get a click listener bound to that
 * holder and the hosting activity. DeleteItemContinuation.run removes the holder's bean from the
 * database, posts an event carrying it, and drops it from the adapter. Once the adapter holds no
 * items, it asks the activity to show the empty view.
 */
package com.alvolor.android.menu.module.document

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvolor.android.menu.R
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.event.MsgAnyEvent
import com.raltevo.simple.HistoryClickListener
import com.raltevo.simple.HistoryItemClickListener
import com.raltevo.simple.HistoryViewHolder
import com.raltevo.simple.ItemEventListener
import org.greenrobot.eventbus.EventBus

class DocumentHistoryListener(val activity: DocumentTranslationHistoryActivity) :
    ItemEventListener<DocumentTransHistoryBean> {
    override fun onItemClick(
        view: View,
        holder: HistoryViewHolder,
        bean: DocumentTransHistoryBean
    ) {


    }

    override fun onViewHolderCreated(holder: HistoryViewHolder) {
        (holder.getViewOrNull(R.id.history_item_rootView) as ConstraintLayout).setOnClickListener(
            HistoryClickListener(holder, activity, 1)
        )

        (holder.getViewOrNull(R.id.history_item_tv_delete) as TextView).setOnClickListener(
            HistoryItemClickListener(activity, holder)
        )


    }

    object DeleteItemContinuation {
        // 删除记录，通知其他页面，并在列表为空时显示空视图
        fun run(holder: HistoryViewHolder, activity: DocumentTranslationHistoryActivity) {
            val data = holder.item as DocumentTransHistoryBean?
            if (data != null) {
                activity.historyDao.value.delete(data)
                EventBus.getDefault().post(MsgAnyEvent(3, data))
                activity.adapter?.let { it.removeItem(it.items.indexOf(data)) }
            }
            // This check runs even when the holder had no item, and a null adapter counts as zero
            // items, so the empty view is shown in both cases.
            if ((activity.adapter?.itemCount ?: 0) == 0) {
                DocumentTranslationHistoryActivity.updateEmptyView(activity)
            }
        }
    }
}
