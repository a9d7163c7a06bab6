/*
 * Collects the view model's history flow, handing each emitted list to HistoryListCollector.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

internal suspend fun collectHistory(activity: TextTranslationHistoryActivity) {
  activity.viewModel.historyFlow.collect(HistoryListCollector(activity))
}
