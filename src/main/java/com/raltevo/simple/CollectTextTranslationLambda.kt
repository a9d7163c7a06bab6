/*
 * Sets whether the current text translation is collected: true inserts a bean built from the view
 * model's languages, query and result, then reports a collect event; false deletes by passing
 * countdownMillis as the history id, the same value given as the bean's last argument.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.text.TextTranslationViewModel

suspend fun collectTextTranslation(
  viewModel: TextTranslationViewModel,
  isCollected: Boolean
) {
  if (isCollected) {
    viewModel.historyDao.value.insert(
      TextTransCollectBean(
        viewModel.sourceLanguageCode,
        viewModel.targetLanguageCode,
        viewModel.lastQuery,
        viewModel.translatedText,
        viewModel.countdownMillis
      )
    )
    AnalyticsTracker.reportTextProcess(viewModel.translatedText, "collect")
  } else {
    viewModel.historyDao.value.deleteByHistoryId(viewModel.countdownMillis)
  }
}
