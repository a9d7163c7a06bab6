/*
 * Handles a tap on a notice-centre message. It records the message as seen in the activity's item
 * binder, redraws that row, then opens the detail screen with the message as an extra.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import com.alvolor.android.menu.module.notice.detail.MsgDetailActivity
import com.tools.pay.entity.PushMessage

/** A tapped message loses its red dot and opens in MsgDetailActivity. */
class MessageBindListener(
    private val activity: NoticeCenterActivity,
    private val recyclerView: RecyclerView,
) : ItemEventListener<PushMessage> {
    override fun onItemClick(view: View, holder: HistoryViewHolder, item: PushMessage) {
        // Added before the refresh, so the rebind already sees the item.
        activity.itemBinder.seenMessages.add(item)
        // Redraws just this row so its binder reads seenMessages again.
        recyclerView.adapter?.notifyItemChanged(holder.bindingAdapterPosition)
        activity.startActivity(
            Intent(activity, MsgDetailActivity::class.java).putExtra("msg_detail_push_message", item)
        )
    }
}
