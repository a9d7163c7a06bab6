package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryListCollector(
  private val activity: TextTranslationHistoryActivity
) : FlowCollector<List<TextTransHistoryBean>?> {
  override suspend fun emit(value: List<TextTransHistoryBean>?) {
    // A null list changes nothing, so the adapter keeps its old items and the views keep
    // their visibility. An empty list clears the adapter and shows the empty view.
    if (value == null) return
    activity.adapter?.setItems(value)
    if (value.isNotEmpty()) {
      activity.binding?.emptyView?.visibility = View.GONE
      activity.binding?.refreshLayout?.visibility = View.VISIBLE
    } else {
      activity.binding?.emptyView?.visibility = View.VISIBLE
      activity.binding?.refreshLayout?.visibility = View.GONE
    }
  }
}
