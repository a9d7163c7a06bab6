/*
 * Removes a history row from the fragment's list, hides the result area once the list is empty,
 * then deletes the row from the database.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocumentTransFragment

internal suspend fun DeleteHistoryCoroutine(fragment: DocumentTransFragment, position: Int, history: DocumentTransHistoryBean) {
    val adapter = fragment.historyAdapter
    if (adapter != null) {
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        // Rebinds the rows from position to the end so their positions shift; if itemCount follows
        // items, removing position 2 of 5 leaves 4 and rebinds 2 rows.
        adapter.notifyItemRangeChanged(position, adapter.itemCount - position)
    }
    // A null adapter counts as empty, so the result layout is hidden then too.
    if ((fragment.historyAdapter?.items?.size ?: 0) == 0) {
        fragment.binding?.resultLayout?.visibility = View.GONE
    }
    AppDatabase.getDatabase(AppContext.context)
        .documentTransHistoryDao()
        .delete(history)
}
