/*
 * Binds push messages into list rows showing title, time and text, with a red dot for unread
 * items.
 */
package com.raltevo.simple

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.tools.pay.entity.PushMessage
import java.util.HashSet

class PushMessageAdapter : BaseBindingAdapter(R.layout.item_push_message) {

    /**
     * Messages in this set lose their red dot even if not marked read; lookup uses PushMessage's
     * equals and hashCode.
     */
    val seenMessages : HashSet<PushMessage> = hashSetOf()
    override fun bindItem(holder: HistoryViewHolder, item: Any, position: Int) {
        val bean = item as PushMessage
        (holder.getViewOrNull(R.id.tvTitle) as AppCompatTextView).text = bean.title
        (holder.getViewOrNull(R.id.cvRedPoint) as CardView).isVisible = !seenMessages.contains(bean) && !bean.isRead
        (holder.getViewOrNull(R.id.tvTime) as TextView).text = bean.noticeTime
        (holder.getViewOrNull(R.id.tvContent) as TextView).text = bean.msg
    }


}
