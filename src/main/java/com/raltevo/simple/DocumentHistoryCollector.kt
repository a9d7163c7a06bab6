/*
 * Flow collector for the history screen that takes each emitted value as a list of history beans.
 * A non-empty list goes to the activity's adapter, and the empty view is then swapped for the
 * refresh layout.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import kotlinx.coroutines.flow.FlowCollector

class DocumentHistoryCollector(
    private val activity: DocumentTranslationHistoryActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = value as List<DocumentTransHistoryBean>?
        activity.let {
            // A null or empty list changes nothing, so the empty view keeps whatever visibility it
            // already had.
            if (list != null && list.isNotEmpty()) {
                it.adapter?.setItems(list)
                // The cover shown until the list loads (empty_view) goes, and the list shows.
                it.binding?.emptyView?.visibility = View.GONE
                it.binding?.refreshLayout?.visibility = View.VISIBLE
            }
        }
    }
}
