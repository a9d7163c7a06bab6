/*
 * Forwards a history row's long press to the adapter's optional longClickListener.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean

class DocumentHistoryLongClickListener(
    private val adapter: DocumentHistoryAdapter,
    private val holder: DocumentHistoryAdapter.HistoryHolder,
    private val historyBean: DocumentTransHistoryBean
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.longClickListener?.invoke(holder.view, historyBean, holder.adapterPosition)
        // Returning true consumes the long press even when no listener is set.
        return true
    }
}
