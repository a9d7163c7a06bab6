/*
 * Puts a new translation history record at the top of the fragment's list, shows the result area,
 * and then stores the record on the IO dispatcher.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocumentTransFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryInsertCoroutine(
    private val fragment: DocumentTransFragment,
    private val historyBean: DocumentTransHistoryBean,
    private val scope: CoroutineScope
) {
    fun run() {
        fragment.binding?.let { b ->
            b.resultLayout?.visibility = View.VISIBLE
        }
        fragment.historyAdapter?.let { ad_ ->
            ad_.items.add(0, historyBean)
            ad_.notifyDataSetChanged()
        }
        // The list shows the record before the background insert gives it its stored row id.
        scope.launch(Dispatchers.IO) {
            HistoryDbInsertCoroutine(historyBean).run()
        }
    }

}
