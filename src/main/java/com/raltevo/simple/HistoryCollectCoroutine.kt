/*
 * Collects the activity's view-model state into a DocumentHistoryCollector, suspending for as long
 * as collection runs.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity

suspend fun DocumentTranslationHistoryActivity.collectHistoryList() {
    viewModel
        .state
        .collect(DocumentHistoryCollector(this))
}
