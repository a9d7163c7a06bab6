/*
 * Long-press handler for one voice translation item. It forwards the item to the holder's listener
 * as an item click.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.VoiceTransBean

/**
 *  语音翻译项的长按事件监听
 */
class VoiceItemLongClickListener internal constructor(
    private val holder: VoiceTransAdapter.VoiceViewHolder,
    private val item: VoiceTransBean
) : View.OnLongClickListener {
    
    override fun onLongClick(v: View): Boolean {
        // It passes the content layout rather than the pressed view, with adapterPosition read at
        // press time. Returning true consumes the long press, so it doesn't also count as a click.
        holder.itemListener?.onItemClick(holder.contentLayout, item, holder.adapterPosition)
        return true
    }
}
