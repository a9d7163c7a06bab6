package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocumentTransFragment

/**
 * Shows the loaded document history in the fragment's list; the list area is hidden while empty.
 */
class HistoryListCallback(private val fragment: DocumentTransFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<DocumentTransHistoryBean>? ?: emptyList()
        fragment.historyAdapter?.let {
            it.items.clear()
            it.items.addAll(list)
            it.notifyDataSetChanged()
        }
        fragment.binding?.resultLayout?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
